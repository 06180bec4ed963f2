/*
 * Abstract binding for the "more" screen layout. It holds the guest and member sections, the
 * header, body and footer panels, the points and rewards panels, two constraint groups, an
 * included toolbar binding and a few text views. It inflates only without a parent, through the
 * data binding library and the default component, so the caller attaches the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.minorfoodgroup.one1112.one.R;

public abstract class FragmentMoreBinding extends ViewDataBinding {

  public final Button continueButton;
  public final ConstraintLayout layoutGuest;
  public final ConstraintLayout layoutMember;
  public final ConstraintLayout layoutHeader;
  public final ConstraintLayout layoutBody;
  public final ConstraintLayout layoutFooter;
  public final ConstraintLayout layoutPoints;
  public final ConstraintLayout layoutRewards;
  /**
   * A constraint Group applies its visibility to every view it references, so toggling a group
   * shows or hides a whole set of views at once.
   */
  public final Group groupOne;
  public final Group groupTwo;
  /**
   * An included layout is exposed as its own binding object rather than as a plain view, so its
   * children are reached through toolbarInclude.
   */
  public final ContentPanelBinding toolbarInclude;
  public final TextView titleText;
  public final TextView subtitleText;
  public final View dividerViewOne;
  public final TextView copyrightText;

  /**
   * Arguments are matched by position only. Same-typed ones, such as the seven ConstraintLayouts
   * or the many TextViews, would be bound to the wrong field without any error if their order
   * differed from the caller's.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, ConstraintLayout layoutGuest, ConstraintLayout layoutMember,
      ConstraintLayout layoutHeader, ConstraintLayout layoutContent, ConstraintLayout layoutBody,
      ConstraintLayout layoutFooter, ConstraintLayout layoutPoints, ConstraintLayout layoutRewards,
      Group groupOne, Group groupTwo,
      ImageView statusImage, ImageView arrowIcon2, ImageView arrowIcon3, ImageView arrowIcon4,
      ImageView arrowIcon5, ImageView arrowIcon6, ImageView arrowIcon7, ImageView arrowIcon8,
      ContentPanelBinding toolbarInclude, TextView titleText, TextView subtitleText,
      TextView btnTransactionHistory, TextView btnMyRedemptions, TextView btnMyFavourites,
      View dividerViewOne, TextView statusText, TextView pointValueText, TextView titleRewards,
      TextView copyrightText, View dividerView, View dividerView2, View dividerView3,
      View dividerView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.layoutGuest = layoutGuest;
    this.layoutMember = layoutMember;
    this.layoutHeader = layoutHeader;
    this.layoutBody = layoutBody;
    this.layoutFooter = layoutFooter;
    this.layoutPoints = layoutPoints;
    this.layoutRewards = layoutRewards;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.toolbarInclude = toolbarInclude;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerViewOne = dividerViewOne;
    this.copyrightText = copyrightText;
  }

  public static FragmentMoreBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters until the
    // view is added to a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding inflate(LayoutInflater inflater,
      Object component) {
    // null and false fix the parent and attach arguments, so this overload never attaches the
    // root.
    return (FragmentMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more, null, false,
        component);
  }

}
