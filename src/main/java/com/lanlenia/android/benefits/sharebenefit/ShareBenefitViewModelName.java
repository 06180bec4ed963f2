package com.lanlenia.android.benefits.sharebenefit;

/** Holds the qualified name of the ViewModel (see {@link ShareBenefitViewModel}). */
public final class ShareBenefitViewModelName {

  /** Returns the fully qualified class name of the ViewModel. */
  public static String getViewModelName() {
    // The key derives from this, so it must match the ViewModel's class name.
    return "com.lanlenia.android.benefits.sharebenefit.ShareBenefitViewModel";
  }
}
