/*
 * Declares the data-binding class for one sticker item. It keeps the check icon, the sticker image
 * and the name text as fields, plus a bindable Sticker. A sticker is assigned through the abstract
 * setSticker, which the concrete class uses to refresh the views. inflate forwards the default
 * binding component to inflateWithBinder, which inflates viewholder_sticker with the given parent
 * and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.common.entity.pizza.Sticker;

public abstract class StickerViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final AppCompatImageView stickerImage;

  @NonNull
  public final TextView nameText;

  /**
   * The item's sticker, which the concrete class's executeBindings reads; when it is null, the
   * views receive empty values.
   */
  @Bindable
  protected Sticker mSticker;

  /**
   * The bottom barrier is accepted but not stored.
   */
  protected StickerViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBottom, AppCompatImageView checkIcon, AppCompatImageView stickerImage,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.stickerImage = stickerImage;
    this.nameText = nameText;
  }

  public abstract void setSticker(@Nullable Sticker sticker);

  @NonNull
  public static StickerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithBinder(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickerViewHolderBinding inflateWithBinder(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_sticker, root, attachToRoot, _bindingComponent);
  }
}
