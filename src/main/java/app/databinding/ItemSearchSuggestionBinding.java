/*
 * Abstract binding for the search suggestion item layout that exposes its single TextView. Both
 * inflate overloads end in inflateInternal with the item_search_suggestion layout, and a concrete
 * subclass supplies the binding behavior.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchSuggestionBinding extends ViewDataBinding {

    public final TextView textView;

    /**
     * The text view is located before construction and kept as a final field.
     */
    protected ItemSearchSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static ItemSearchSuggestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is passed unchanged to inflateInternal; attachToRoot true adds the inflated view
     * to root.
     */
    @Deprecated
    public static ItemSearchSuggestionBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot,
                                                      Object component) {
        return inflateInternal(inflater, com.minorfoodgroup.one1112.one.R.layout.item_search_suggestion, root, attachToRoot, component);
    }
}
