/*
 * Abstract binding for the co-member question fragment. It exposes the two radio options, the
 * submit button, an included header binding and the title and description texts. It also has
 * protected checked and view model fields that are set through abstract setters. Inflation goes
 * through the data binding library with the fragment_rr_co_member layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.android.authentication.ui.rrmember.RabbitRewardCoMemberViewModel;

public abstract class FragmentRrCoMemberBinding extends ViewDataBinding {

  public final RadioButton radioFirst;
  public final RadioButton radioSecond;
  public final Button submitButton;
  public final ItemPositionBinding headerLayout;
  public final TextView titleText;
  public final TextView descriptionText;
  /**
   * This is a boxed Boolean, so besides true and false it can hold null, and code reading it must
   * allow for that.
   */
  protected Boolean checked;
  protected RabbitRewardCoMemberViewModel viewModel;

  /**
   * Same-typed arguments, such as the many TextViews, are matched by position only, so a different
   * order would bind the wrong view without any error.
   */
  protected FragmentRrCoMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup, RadioButton radioFirst, TextView labelCustomerWithFollowing,
      RadioButton radioSecond, View lineView, Button submitButton, ItemPositionBinding headerLayout,
      TextView messageText, ImageView icon, TextView subtitleText, TextView titleText,
      TextView labelCustomerWithoutFollowing, TextView noteText, TextView descriptionText, View footerDividerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.submitButton = submitButton;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * The concrete binding implements this setter and decides how the value reaches the views.
   */
  public abstract void setChecked(Boolean checked);

  public abstract void setViewModel(RabbitRewardCoMemberViewModel viewModel);

  public static FragmentRrCoMemberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false, and the default component may be null when
    // none has been set.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRrCoMemberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (FragmentRrCoMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rr_co_member,
        parent, attachToParent, component);
  }

}
