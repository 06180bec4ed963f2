/*
 * Abstract binding for R.layout.layout_location_map_info_window that exposes two text views, a
 * title and a detail line. The inflate overloads create it detached through
 * ViewDataBinding.inflateInternal, using the default or a given component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.minorfoodgroup.one1112.one.R;

public abstract class LocationMapInfoWindowBinding extends ViewDataBinding{

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView titleView;

    protected LocationMapInfoWindowBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, @NonNull TextView addressTextView,
                                           @NonNull TextView dialogTextView ) {
        // titleView takes the first view argument (addressTextView) and detailView the second
        // (dialogTextView). A subclass must pass them in that order, because both are TextView and
        // a swap would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = addressTextView;
        this.detailView = dialogTextView;
    }

    @NonNull
    public static LocationMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is taken, so the returned root is not attached anywhere and the caller must
        // place it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // The cast holds only if the binding registered for this layout is this type or a
        // subclass.
        return (LocationMapInfoWindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_location_map_info_window, null,
                false, component);
    }

}
