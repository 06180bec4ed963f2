/*
 * Declares the view references for the coupon row and the static factories that inflate it. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the viewholder_coupon layout,
 * which builds the binding for that layout and returns it cast to this type. The three-argument
 * form fills in DataBindingUtil's default component. The constructor hands the component, root and
 * local field count to ViewDataBinding, then keeps the row's views as public final fields that
 * never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.CheckableLinearLayout;

public abstract class AbstractCouponBinding extends ViewDataBinding {
      public final TextView titleText;
      public final Group detailGroup;
      public final TextView subtitleText;
      public final TextView priceText;
      public final ImageView couponImage;
      public final Group expiryGroup;
      public final AppCompatTextView expiryText;
      public final CheckableLinearLayout couponLayout;


    protected AbstractCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , TextView titleText
        , Group detailGroup
        , TextView subtitleText
        , TextView priceText
        , ImageView couponImage
        , Group expiryGroup
        , AppCompatTextView expiryText
        , CheckableLinearLayout couponLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.titleText = titleText;
            this.detailGroup = detailGroup;
            this.subtitleText = subtitleText;
            this.priceText = priceText;
            this.couponImage = couponImage;
            this.expiryGroup = expiryGroup;
            this.expiryText = expiryText;
            this.couponLayout = couponLayout;
    }
    
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned root view itself; with true the view is added to root during inflation.
     */
    public static AbstractCouponBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static AbstractCouponBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, final Object bindingComponent) {
        // The cast succeeds only while viewholder_coupon is bound to a subclass of this type; a
        // layout bound to another class fails here with ClassCastException.
        return (AbstractCouponBinding) ViewDataBinding.inflateInternal(inflater, com.minorfoodgroup.one1112.one.R.layout.viewholder_coupon, root, attachToRoot,
                bindingComponent);
    }
}
