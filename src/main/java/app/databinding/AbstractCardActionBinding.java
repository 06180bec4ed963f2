/*
 * Holds direct references to a card view and its action button for a layout bound through the data
 * binding library. The constructor passes the binding component, root and local field count to
 * ViewDataBinding before it stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardActionBinding extends ViewDataBinding {
      public final com.google.android.material.card.MaterialCardView cardView;
      public final com.google.android.material.button.MaterialButton actionButton;


    protected AbstractCardActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , android.widget.ImageView content
        , android.widget.ImageView imageView
        , com.google.android.material.button.MaterialButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.cardView = cardView;
            this.actionButton = actionButton;
    }

}
