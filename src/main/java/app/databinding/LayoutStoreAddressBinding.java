/*
 * Gives typed access to the store address views: its name, its detail text and two buttons. A
 * subclass passes these in through the protected constructor. Besides the usual inflate and bind
 * pairs, the class offers a one-argument inflate that creates the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.minorfoodgroup.one1112.one.R;

/**
 * Base of the layout_store_address binding: store name, address and the two store buttons.
 */
public abstract class LayoutStoreAddressBinding extends ViewDataBinding {

    public final Button btStoreAddressPlaceFutureOrder;

    public final Button btStoreAddressSelect;

    public final TextView tvStoreAddressDetail;

    public final TextView tvStoreAddressName;

    /**
     * The two Buttons and the two TextViews share a type, so keeping the argument order matters: a
     * swap compiles but binds the wrong view.
     */
    protected LayoutStoreAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btStoreAddressPlaceFutureOrder,
            Button btStoreAddressSelect,
            TextView tvStoreAddressDetail,
            TextView tvStoreAddressName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btStoreAddressPlaceFutureOrder = btStoreAddressPlaceFutureOrder;
        this.btStoreAddressSelect = btStoreAddressSelect;
        this.tvStoreAddressDetail = tvStoreAddressDetail;
        this.tvStoreAddressName = tvStoreAddressName;
    }

    public static LayoutStoreAddressBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false. The returned root gets no layout params
        // from a parent and is not added anywhere, so the caller must place it.
        return inflate(inflater, null, false);
    }

    public static LayoutStoreAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutStoreAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // With a parent, attachToRoot false still uses root for layout params but leaves adding
        // the view to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_store_address, root, attachToRoot, component);
    }

    public static LayoutStoreAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutStoreAddressBinding bind(View view, Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding registered for
        // layout_store_address.
        return (LayoutStoreAddressBinding) ViewDataBinding.bind(component, view, R.layout.layout_store_address);
    }
}
