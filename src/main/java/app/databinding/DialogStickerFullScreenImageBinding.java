/*
 * Inflates the dialog_fragment_sticker_full_screen_image layout through the data binding library
 * and exposes its root layout, sticker image and close icon as fields; both inflate overloads end
 * in the same inflateInternal call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaImageView;

public abstract class DialogStickerFullScreenImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PizzaImageView stickerImage;

  protected DialogStickerFullScreenImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, PizzaImageView stickerImage,
      ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.stickerImage = stickerImage;
    this.closeIcon = closeIcon;
  }

  /**
   * Uses the default binding component, so callers that have none to pass still reach the
   * four-argument overload.
   */
  @NonNull
  public static DialogStickerFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Serves callers that pass their own binding component; the layout resource is fixed, so the
   * returned binding always wraps this dialog's views.
   */
  @NonNull
  @Deprecated
  public static DialogStickerFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_sticker_full_screen_image, root, attachToRoot, component);
  }
}
