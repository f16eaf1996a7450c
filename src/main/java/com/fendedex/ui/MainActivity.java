// Placeholder for [start]'s home screen, only so that DefaultNotifier compiles on this branch; [start]'s MainActivity replaces it.
package com.fendedex.ui;

import android.app.Activity;

public class MainActivity extends Activity {
}
