/*
 * Empty ViewModel subclass with no state or behavior of its own.
 */
package com.fendedex.ui;

import androidx.lifecycle.ViewModel;

public class FinishLevelViewModel extends ViewModel {

}
