// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Builds the binding of a layout from its inflated views; one per module. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
