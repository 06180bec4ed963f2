/*
 * Holds typed references to three views of a data-bound content panel layout, set once by the
 * constructor for subclasses to supply; no inflate method is defined here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final TextView title;

  /**
   * Of the five views passed in, the arrow icon and the description text are taken but not kept;
   * the root view and local field count go to ViewDataBinding unchanged.
   */
  protected ContentPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView arrowRight, ImageView illustration, TextView description,
      ConstraintLayout descriptionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.illustration = illustration;
    this.descriptionLayout = descriptionLayout;
  }
}
