package app.base.list.adapter.binder;

import androidx.databinding.ViewDataBinding;

/**
 * Fills one row of a page's list from its item, and hears the row's click.
 */
public interface ItemBinder<E, T extends ViewDataBinding> {

    void bindItemData(T binding, E itemData, int position);

    void onItemClick(E itemData, int position);
}
