/*
 * Abstract binding for the trending-search layout that keeps its RecyclerView as a public field
 * and offers static inflation helpers. inflate uses the default binding component and delegates to
 * inflateWithComponent, which inflates layout_search_trending through
 * ViewDataBinding.inflateInternal and returns the binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

public abstract class SearchTrendingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected SearchTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView recyclerView, TextView textView) {
        // _localFieldCount goes straight to the base class, which sizes its observer slots from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SearchTrendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when it is true and root is not null, the
        // inflated view is added to root.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchTrendingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot,
                                                             @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_trending, root, attachToRoot, component);
    }
}
