/*
 * Abstract binding for one R.layout.item_nearby_store row, holding seven views in public fields:
 * icon, name, distance, address, rating, status and a divider. A subclass supplies them through
 * the constructor. The inflate overloads create the binding through
 * ViewDataBinding.inflateInternal, optionally under a parent ViewGroup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.minorfoodgroup.one1112.one.R;

public abstract class NearbyStoreItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final View divider;
    @NonNull
    public final TextView addressView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView distanceView;
    @NonNull
    public final TextView ratingView;
    @NonNull
    public final TextView statusView;

    protected NearbyStoreItemBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, @NonNull AppCompatImageView icon,
                                     TextView nameView, @NonNull TextView nearbyStoreDistance,
                                     @NonNull TextView address, @NonNull TextView ratingView,
                                     @NonNull TextView status, @NonNull View divider) {
        // The parameter order is icon, name, distance, address, rating, status, divider. Five of
        // these parameters are TextView, so a caller that swaps two still compiles but fills the
        // wrong field.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameView = nameView;
        this.distanceView = nearbyStoreDistance;
        this.addressView = address;
        this.statusView = status;
        this.ratingView = ratingView;
        this.divider = divider;
    }

    /**
     * Uses the default component. When root is non-null it supplies layout params, and
     * attachToRoot decides whether the row is added to it.
     */
    @NonNull
    public static NearbyStoreItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NearbyStoreItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding registered for item_nearby_store is this type or a
        // subclass.
        return (NearbyStoreItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_nearby_store, root, attachToRoot, component);
    }

}
