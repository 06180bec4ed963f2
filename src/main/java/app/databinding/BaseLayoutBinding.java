/*
 * Abstract ViewDataBinding base whose constructor accepts a layout's error, title and logo views
 * but passes only the binding component, root view and observed-field count to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView errorTextView
            , android.widget.TextView titleTextView
            , android.widget.ImageView baseLogoImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
