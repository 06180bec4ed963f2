/*
 * Exposes the close button, close icon, dontShowMultiBrandCheckBox and header image of the
 * multi-brand dialog as public final fields. They are assigned once, after ViewDataBinding has
 * been set up with the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractMultiBrandDialogBinding extends ViewDataBinding {
      public final com.google.android.material.button.MaterialButton closeButton;
      public final android.widget.ImageView closeIcon;
      /**
       * Callers read the check box state through this field; nothing in this class writes to it.
       */
      public final android.widget.CheckBox dontShowMultiBrandCheckBox;
      public final android.widget.ImageView headerImage;


    protected AbstractMultiBrandDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton closeButton
        , android.widget.ImageView closeIcon
        , android.widget.TextView description
        , android.widget.CheckBox dontShowMultiBrandCheckBox
        , android.widget.TextView header
        , android.widget.ImageView headerImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.closeButton = closeButton;
            this.closeIcon = closeIcon;
            this.dontShowMultiBrandCheckBox = dontShowMultiBrandCheckBox;
            this.headerImage = headerImage;
    }

}
