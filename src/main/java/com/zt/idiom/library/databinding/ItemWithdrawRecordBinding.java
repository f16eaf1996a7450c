/*
 * Abstract binding for the withdrawal record item. It keeps the amount and date TextViews as
 * fields, which ItemWithdrawRecordBindingImpl fills from its mapped view array.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 提现记录列表项
 */

public abstract class ItemWithdrawRecordBinding extends ViewDataBinding {

    public ItemWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView tvAmount, TextView tvDate, TextView tvType) {
        // _localFieldCount goes to ViewDataBinding unchanged; the shown subclass passes 0, meaning
        // no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
    }

    //region View
    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDate;
    //endregion
}
