/*
 * Stand-in for the androidx data-binding runtime (not served by any registry here): maps a layout
 * id and its inflated views to the generated binding class of one module.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
