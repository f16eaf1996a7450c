/*
 * Marker for presenters, typed by the BaseView they drive; declares nothing.
 */
package com.fendedex.base;

public interface BasePresenter<T extends BaseView> {

}
