/*
 * Gives typed access to the four views of the empty-search layout, whether the binding comes from
 * inflating that layout or from a view already inflated from it. A subclass must supply the view
 * references through the protected constructor. Each entry point that takes no component falls
 * back to the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.minorfoodgroup.one1112.one.R;

/**
 * Base of the layout_empty_search binding: the empty-search image, texts and back button.
 */
public abstract class LayoutEmptySearchBinding extends ViewDataBinding {

    public final Button btEmptySearchBack;

    public final ImageView ivEmptySearch;

    public final TextView tvEmptySearchDescription;

    public final TextView tvEmptySearchTitle;

    protected LayoutEmptySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btEmptySearchBack,
            ImageView ivEmptySearch,
            TextView tvEmptySearchDescription,
            TextView tvEmptySearchTitle) {
        // The fields are final and set only here, so each one keeps the view of this one inflated
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.btEmptySearchBack = btEmptySearchBack;
        this.ivEmptySearch = ivEmptySearch;
        this.tvEmptySearchDescription = tvEmptySearchDescription;
        this.tvEmptySearchTitle = tvEmptySearchTitle;
    }

    public static LayoutEmptySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutEmptySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_search, root, attachToRoot, component);
    }

    public static LayoutEmptySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutEmptySearchBinding bind(View view, Object component) {
        // Expects the root view of a layout_empty_search inflation, and casts the binding that
        // ViewDataBinding.bind returns for that layout.
        return (LayoutEmptySearchBinding) ViewDataBinding.bind(component, view, R.layout.layout_empty_search);
    }
}
