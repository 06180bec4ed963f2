/*
 * Abstract binding for R.layout.viewholder_products that exposes only the RecyclerView among the
 * three views its constructor receives. The inflate overloads create it through
 * ViewDataBinding.inflateInternal, using the default component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.minorfoodgroup.one1112.one.R;

public abstract class ProductsViewHolderBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from productListRecView, the second view argument.
     */
    public final RecyclerView recyclerView;

    protected ProductsViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        @NonNull ProgressBar listProgressBar,
                                        @NonNull RecyclerView productListRecView,
                                        @NonNull TextView isArchived) {
        super(_bindingComponent, _root, _localFieldCount);
        recyclerView = productListRecView;
    }

    @NonNull
    public static ProductsViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate: a non-null root supplies
        // layout params, and attachToRoot decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // Calls the inherited inflateInternal and casts the result. The cast holds only if the
        // binding registered for viewholder_products is this type or a subclass.
        return (ProductsViewHolderBinding) inflateInternal(inflater, R.layout.viewholder_products, root, attachToRoot, component);
    }
}
