package com.zt.idiom.app.ui.adapter;

/**
 * Callback an adapter fires after a row click has stored the row's position.
 */
public interface WithdrawItem {

    void itemClick();

}
