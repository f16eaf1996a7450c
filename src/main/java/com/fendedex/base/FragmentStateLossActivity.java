/*
 * Uses stateLost to track whether the activity is past onSaveInstanceState or onStop. While it is
 * set, back presses are dropped and every key event is reported as handled. The flag clears again
 * in onCreate, onStart and onResume.
 */
package com.fendedex.base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

public class FragmentStateLossActivity extends AppCompatActivity {

    public boolean stateLost;

    @Override
    public void onBackPressed() {
        if (!stateLost) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLost = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!stateLost) {
            return super.onKeyDown(keyCode, event);
        } else {
            // Returning true marks the event as consumed, so no key, including back, reaches the
            // default handling.
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        stateLost = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            stateLost = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        stateLost = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        stateLost = true;
    }
}
