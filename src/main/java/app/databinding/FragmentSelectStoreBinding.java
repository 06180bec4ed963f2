/*
 * Gives typed access to the select store screen's app bar, its store list and the bottom sheet
 * layout. All three are final fields, set once by a subclass through the protected constructor.
 * Callers get an instance either by inflate, which creates the fragment_select_store views, or by
 * bind, on a view already inflated from that layout. Without a component argument, both paths use
 * the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lanlenia.android.common.ui.AppBar;
import com.minorfoodgroup.one1112.one.R;

/**
 * Base of the fragment_select_store binding: the app bar, the store list and its bottom sheet.
 */
public abstract class FragmentSelectStoreBinding extends ViewDataBinding {

    public final LinearLayout llSelectStoreBottomSheet;

    public final RecyclerView nearbyStoresList;

    public final AppBar selectStoreAppBar;

    protected FragmentSelectStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llSelectStoreBottomSheet,
            RecyclerView nearbyStoresList,
            AppBar selectStoreAppBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSelectStoreBottomSheet = llSelectStoreBottomSheet;
        this.nearbyStoresList = nearbyStoresList;
        this.selectStoreAppBar = selectStoreAppBar;
    }

    public static FragmentSelectStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // attachToRoot true adds the inflated view to root at once; false only uses root for
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_store, root, attachToRoot, component);
    }

    public static FragmentSelectStoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectStoreBinding bind(View view, Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding registered for
        // fragment_select_store.
        return (FragmentSelectStoreBinding) ViewDataBinding.bind(component, view, R.layout.fragment_select_store);
    }
}
