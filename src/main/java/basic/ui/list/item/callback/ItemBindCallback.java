package basic.ui.list.item.callback;

import app.base.list.adapter.binder.ItemBinder;

import androidx.databinding.ViewDataBinding;

/**
 * The ItemBinder an activity's list page is given.
 */
public interface ItemBindCallback<E, T extends ViewDataBinding> extends ItemBinder<E, T> {
}
