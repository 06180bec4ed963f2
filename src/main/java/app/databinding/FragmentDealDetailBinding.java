/*
 * Provides view binding for a deal detail screen whose root is a FrameLayout. inflate always
 * inflates without attaching, optionally adds the result to the parent, and delegates to bind.
 * bind looks up every required child by id in a fixed order and either builds the binding or
 * throws, naming the first id it did not find. The constructor receives every view that was looked
 * up, including dividers, guidelines and the terms text, but keeps only the root and the views
 * exposed as public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;
import com.minorfoodgroup.one1112.one.R;
import com.lanlenia.PizzaButton;
import com.lanlenia.PizzaCounterFab;
import com.lanlenia.PizzaImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDealDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PizzaCounterFab cartFabButton;

  @NonNull
  public final PizzaImageView cartFabButtonShadow;

  @NonNull
  public final WebView conditionHtmlWebView;

  @NonNull
  public final TextView exclusiveAvailableTextView;

  @NonNull
  public final PizzaButton exclusiveButton;

  @NonNull
  public final TextView exclusiveDetailTextView;

  @NonNull
  public final TextView exclusiveNameTextView;

  @NonNull
  public final PizzaImageView headerImageView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDealDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull PizzaCounterFab cartFabButton,
      @NonNull PizzaImageView cartFabButtonShadow, @NonNull WebView conditionHtmlWebView,
      @NonNull View dividerContentCenter, @NonNull View dividerTop,
      @NonNull TextView exclusiveAvailableTextView, @NonNull PizzaButton exclusiveButton,
      @NonNull TextView exclusiveDetailTextView, @NonNull TextView exclusiveNameTextView,
      @NonNull Guideline guidelineContentEnd, @NonNull Guideline guidelineContentStart,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull PizzaImageView headerImageView, @NonNull TextView termsAndConditionsTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cartFabButton = cartFabButton;
    this.cartFabButtonShadow = cartFabButtonShadow;
    this.conditionHtmlWebView = conditionHtmlWebView;
    this.exclusiveAvailableTextView = exclusiveAvailableTextView;
    this.exclusiveButton = exclusiveButton;
    this.exclusiveDetailTextView = exclusiveDetailTextView;
    this.exclusiveNameTextView = exclusiveNameTextView;
    this.headerImageView = headerImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with a null parent, so layout parameters that would come from a
    // container are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from the
    // parent while still returning the layout's own root, which bind needs. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_deal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing child throws with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDealDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed. A fully successful run returns from inside the block and never
    // reaches the throw.
    missingId: {
      // Lookups run in this order. If both appBarLayout and toolbar are absent, the error names
      // appBarLayout.
      id = R.id.appBarLayout;
      // The cast assumes the view found with this id has the stated type. A view of a different
      // type throws ClassCastException instead of taking the missing-id path.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cartFabButton;
      PizzaCounterFab cartFabButton = (PizzaCounterFab) ViewBindings.findChildViewById(rootView, id);
      if (cartFabButton == null) {
        break missingId;
      }

      id = R.id.cartFabButtonShadow;
      PizzaImageView cartFabButtonShadow = (PizzaImageView) ViewBindings.findChildViewById(rootView, id);
      if (cartFabButtonShadow == null) {
        break missingId;
      }

      id = R.id.conditionHtmlWebView;
      WebView conditionHtmlWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (conditionHtmlWebView == null) {
        break missingId;
      }

      id = R.id.dividerContentCenter;
      // Dividers are checked only for presence, as plain View, and are not kept after
      // construction.
      View dividerContentCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerContentCenter == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.exclusiveAvailableTextView;
      TextView exclusiveAvailableTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveAvailableTextView == null) {
        break missingId;
      }

      id = R.id.exclusiveButton;
      PizzaButton exclusiveButton = (PizzaButton) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveButton == null) {
        break missingId;
      }

      id = R.id.exclusiveDetailTextView;
      TextView exclusiveDetailTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailTextView == null) {
        break missingId;
      }

      id = R.id.exclusiveNameTextView;
      TextView exclusiveNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveNameTextView == null) {
        break missingId;
      }

      id = R.id.guidelineContentEnd;
      // The four guidelines must exist for bind to succeed, even though none of them is stored.
      Guideline guidelineContentEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineContentEnd == null) {
        break missingId;
      }

      id = R.id.guidelineContentStart;
      Guideline guidelineContentStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineContentStart == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      PizzaImageView headerImageView = (PizzaImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView;
      // The terms text is required here but is not exposed as a field.
      TextView termsAndConditionsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Execution reaches this line only when all seventeen lookups returned a view.
      return new FragmentDealDetailBinding((FrameLayout) rootView, appBarLayout, cartFabButton,
          cartFabButtonShadow, conditionHtmlWebView, dividerContentCenter, dividerTop,
          exclusiveAvailableTextView, exclusiveButton, exclusiveDetailTextView,
          exclusiveNameTextView, guidelineContentEnd, guidelineContentStart, guidelineEnd,
          guidelineStart, headerImageView, termsAndConditionsTextView, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
