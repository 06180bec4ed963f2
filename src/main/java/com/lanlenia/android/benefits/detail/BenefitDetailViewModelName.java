package com.lanlenia.android.benefits.detail;

/** Holds the qualified name of the ViewModel (see {@link BenefitDetailViewModel}). */
public final class BenefitDetailViewModelName {

  /** Returns the fully qualified class name of the ViewModel. */
  public static String getViewModelName() {
    // The key derives from this, so it must match the ViewModel's class name.
    return "com.lanlenia.android.benefits.detail.BenefitDetailViewModel";
  }
}
