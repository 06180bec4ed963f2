/*
 * Abstract binding for the search result layout that exposes its RecyclerView as resultList. Both
 * inflate overloads end in inflateInternal with the layout_search_result layout, and a concrete
 * subclass supplies the binding behavior.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutSearchResultBinding extends ViewDataBinding {

    public final RecyclerView resultList;

    /**
     * The list view is located before construction and kept as a final field.
     */
    protected LayoutSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView resultList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultList = resultList;
    }

    public static LayoutSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is passed unchanged to inflateInternal; attachToRoot true adds the inflated view
     * to root.
     */
    @Deprecated
    public static LayoutSearchResultBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot,
                                                    Object component) {
        return inflateInternal(inflater, com.minorfoodgroup.one1112.one.R.layout.layout_search_result, root, attachToRoot, component);
    }
}
