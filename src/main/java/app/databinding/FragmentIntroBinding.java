/*
 * View-binding holder for the intro screen. inflate inflates the intro layout and hands the root
 * to bind, which looks up each required child by id and builds the holder. If a child is missing,
 * bind throws a NullPointerException naming the first id it could not find. The holder keeps the
 * root ConstraintLayout, the Lottie animation view and the next button; the three guidelines are
 * checked for presence but not stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.minorfoodgroup.one1112.one.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView nextButton;

  private FragmentIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView nextButton, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.nextButton = nextButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached, so no layout params from a parent are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind always receives the
    // inflated layout root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break out of the labelled block it names the view
    // that was not found.
    int id;
    // Each lookup breaks out of this block at the first missing view. The method returns from
    // inside it only when all five views are found.
    missingId: {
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

      id = R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root itself is the ConstraintLayout. The cast throws ClassCastException if the layout
      // root has another type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentIntroBinding(rootLayout, guidelineEnd, guidelineStart,
          guidelineTop, lottieAnimationView, nextButton, rootLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into the package:id/name
    // form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
