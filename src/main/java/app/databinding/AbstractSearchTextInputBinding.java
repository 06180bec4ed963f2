/*
 * Holds the text input, search icon and clear icon of a search input layout, and builds the
 * binding by inflating layout_search_text_input without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSearchTextInputBinding extends ViewDataBinding {
      public final androidx.appcompat.widget.AppCompatImageView clearIcon;
      public final androidx.appcompat.widget.AppCompatEditText textInput;
      public final androidx.appcompat.widget.AppCompatImageView searchIcon;


    /**
     * The parameter order here is text input, search icon, clear icon, which differs from the
     * field order, so subclasses must pass the views in this order.
     */
    protected AbstractSearchTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText textInput
        , androidx.appcompat.widget.AppCompatImageView searchIcon
        , androidx.appcompat.widget.AppCompatImageView clearIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.clearIcon = clearIcon;
            this.textInput = textInput;
            this.searchIcon = searchIcon;
    }
    
    public static AbstractSearchTextInputBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static AbstractSearchTextInputBinding inflate(final LayoutInflater inflater,
            final Object bindingComponent) {
        // With a null parent and false, the root's layout_* attributes are not applied and the
        // view is not attached, so the caller must add getRoot() to a container with its own
        // layout parameters.
        return (AbstractSearchTextInputBinding) ViewDataBinding.inflateInternal(inflater, com.minorfoodgroup.one1112.one.R.layout.layout_search_text_input,
                null, false, bindingComponent);
    }
}
