/*
 * Supplies items from a List, and subclasses build one view per position with createView. setData
 * only swaps the list, so notifyDataChanged must be called afterwards to reach the registered
 * listener, if there is one.
 */
package com.fendedex.widget.flowlayout;

import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {
  public List<T> data;

  @Deprecated
  public HashSet<Integer> selectedPositions = new HashSet<Integer>();

  public TagAdapter(List<T> data) {

    this.data = data;
  }

  public interface OnDataChangedListener {
    void onDataChanged();
  }

  public OnDataChangedListener dataChangedListener;

  public void setOnDataChangedListener(OnDataChangedListener listener) {
    this.dataChangedListener = listener;
  }

  public abstract View createView(FlowLayout parent, int position, T t);

  /**
   * By default this only logs the position under the tag tagdev.
   */
  public void onSelected(int position, View view) {
    Log.d("tagdev", "onSelected " + position);

  }

  public void onUnselected(int position, View view) {
    Log.d("tagdev", "unSelected " + position);
  }

  /**
   * By default, no item starts out selected.
   */
  public boolean isPreselected(int position, T t) {
    return false;
  }

  public int getCount() {
    // A null list counts as zero items.
    return data == null ? 0 : data.size();
  }

  public void notifyDataChanged() {
    if (dataChangedListener != null) {
      dataChangedListener.onDataChanged();
    }
  }

  public T getItem(int position) {
    // Throws when the data is null or the position is outside the list.
    return data.get(position);
  }

  public void setData(List<T> data) {
    this.data = data;
  }

  @Deprecated
  public HashSet<Integer> getSelectedPositions() {
    return selectedPositions;
  }


}
