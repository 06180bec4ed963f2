/*
 * Abstract binding base for a suggestion layout that exposes its list as recyclerView. Instances
 * come from inflate, which builds the view and its binding in one step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

public abstract class LayoutSearchSuggestionBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * Only the RecyclerView is kept as a field.
     */
    protected LayoutSearchSuggestionBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView, TextView textView) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static LayoutSearchSuggestionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSearchSuggestionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (LayoutSearchSuggestionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_search_suggestion, viewGroup, attachToParent, obj);
    }
}
