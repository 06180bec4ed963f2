/*
 * Declares the data-binding class for the order tracking progress bar: four step images and three
 * connecting lines, all kept as fields. inflate takes only an inflater. inflateWithBinder always
 * inflates view_order_tracking_progress with a null parent and without attaching, so the caller
 * must add the returned root to a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public abstract class OrderTrackingProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView step1Image;

  @NonNull
  public final AppCompatImageView step2Image;

  @NonNull
  public final AppCompatImageView step3Image;

  @NonNull
  public final AppCompatImageView step4Image;

  @NonNull
  public final View progressLine1;

  @NonNull
  public final View progressLine2;

  @NonNull
  public final View progressLine3;

  /**
   * Every view passed in is stored; unlike the other bindings here, none is dropped.
   */
  protected OrderTrackingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView step1Image, AppCompatImageView step2Image,
      AppCompatImageView step3Image, AppCompatImageView step4Image, View progressLine1,
      View progressLine2, View progressLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.step1Image = step1Image;
    this.step2Image = step2Image;
    this.step3Image = step3Image;
    this.step4Image = step4Image;
    this.progressLine1 = progressLine1;
    this.progressLine2 = progressLine2;
    this.progressLine3 = progressLine3;
  }

  @NonNull
  public static OrderTrackingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithBinder(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTrackingProgressBinding inflateWithBinder(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // Because the parent is null, the root's XML layout params are not applied until it is added
    // to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_order_tracking_progress, null, false, _bindingComponent);
  }
}
