/*
 * Views are lifecycle owners, so presenters can bind requests to them.
 */
package com.fendedex.base;

import androidx.lifecycle.LifecycleOwner;

public interface BaseView extends LifecycleOwner {

}
