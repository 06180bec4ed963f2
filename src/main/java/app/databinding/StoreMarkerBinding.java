/*
 * Abstract binding for R.layout.layout_store_marker that exposes the marker's background, icon and
 * label views. The inflate overloads build it detached through ViewDataBinding.inflateInternal,
 * with the default or a given component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.minorfoodgroup.one1112.one.R;

public abstract class StoreMarkerBinding extends ViewDataBinding {

    @NonNull
    public final View markerBackground;

    @NonNull
    public final AppCompatImageView markerIcon;

    @NonNull
    public final TextView markerLabel;

    protected StoreMarkerBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, @NonNull AppCompatImageView vector,
                                 @NonNull AppCompatImageView ellipse,
                                 @NonNull TextView labelView, @NonNull View ellipse5 ) {
        // markerIcon comes from the second argument (ellipse), markerLabel from labelView, and
        // markerBackground from ellipse5. The first argument, vector, is not kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.markerIcon = ellipse;
        this.markerLabel = labelView;
        this.markerBackground = ellipse5;

    }

    @NonNull
    public static StoreMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component; the result has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoreMarkerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // With a null parent and attachToRoot false, LayoutInflater ignores the root's layout_
        // attributes. The cast requires the binding registered for this layout to be this type or
        // a subclass.
        return (StoreMarkerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_store_marker, null, false,
                component);
    }

}
