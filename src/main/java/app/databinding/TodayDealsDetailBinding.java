/*
 * Abstract base binding for the deal-detail screen. Its constructor receives every mapped view of
 * the layout and keeps 19 of them as public final fields. The static inflate methods build the
 * layout and return its binding typed as this class. No variables are declared here, so callers
 * fill the title, description, promo code, expiry date, conditions and header image themselves
 * through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.minorfoodgroup.one1112.one.R;

public abstract class TodayDealsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final FrameLayout buttonLayout;

  /**
   * A ConstraintLayout Group, so setting its visibility also sets the visibility of every view it
   * references.
   */
  @NonNull
  public final Group promoCodeGroup;

  /**
   * The close button in the header area; toolbarCloseButton is a separate view in the toolbar, and
   * callers that dismiss the screen handle each one.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageButton copyButton;

  @NonNull
  public final ImageButton toolbarCloseButton;

  @NonNull
  public final AppCompatImageView headerImage;

  /**
   * The scrolling body; its position is separate from the app bar, which is a sibling view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView conditionsTitleText;

  @NonNull
  public final TextView expiryDateText;

  @NonNull
  public final TextView promoCodeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarTitleText;

  /**
   * The conditions are shown in a WebView, so callers load content into it rather than setting
   * text.
   */
  @NonNull
  public final WebView conditionsWebView;

  /**
   * All 24 view parameters are positional and must match the order the subclass passes them in;
   * swapping two TextViews would still compile but show text in the wrong place.
   */
  protected TodayDealsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button actionButton, ConstraintLayout titleLayout,
      CoordinatorLayout root, FrameLayout buttonLayout, Group promoCodeGroup,
      ImageButton closeButton, AppCompatImageButton copyButton, ImageButton toolbarCloseButton,
      AppCompatImageView headerImage, NestedScrollView scrollView, Space spacer, Toolbar toolbar,
      TextView descriptionText, TextView conditionsTitleText, TextView expiryDateText,
      TextView expiryDateTitle, TextView promoCodeText, TextView promoCodeLabel, TextView titleText,
      TextView toolbarTitleText, View lineDivider, WebView conditionsWebView) {
    // The superclass must be set up before any field is assigned, as Java requires for a
    // constructor call.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.actionButton = actionButton;
    this.titleLayout = titleLayout;
    this.buttonLayout = buttonLayout;
    this.promoCodeGroup = promoCodeGroup;
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.toolbarCloseButton = toolbarCloseButton;
    this.headerImage = headerImage;
    this.scrollView = scrollView;
    this.spacer = spacer;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
    this.conditionsTitleText = conditionsTitleText;
    this.expiryDateText = expiryDateText;
    this.promoCodeText = promoCodeText;
    this.titleText = titleText;
    this.toolbarTitleText = toolbarTitleText;
    this.conditionsWebView = conditionsWebView;
  }

  @NonNull
  public static TodayDealsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodayDealsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the deal-detail layout and returns its binding; that binding's class must extend
    // this one, or the cast fails.
    return ViewDataBinding.<TodayDealsDetailBinding>inflateInternal(
        inflater, R.layout.fragment_today_deals_detail, root, attachToRoot, component);
  }
}
