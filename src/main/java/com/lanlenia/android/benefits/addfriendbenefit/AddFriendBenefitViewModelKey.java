package com.lanlenia.android.benefits.addfriendbenefit;

import dagger.internal.Preconditions;

/** Defines the key for the ViewModel to be used in Hilt's dependency injection. */
public final class AddFriendBenefitViewModelKey {

  /** Returns the key for the ViewModel, derived from its qualified name. */
  public static String getViewModelKey() {
    // Follows the name string, not the class; a ViewModel rename needs the string updated.
    return Preconditions.checkNotNullFromProvides(AddFriendBenefitViewModelName.getViewModelName());
  }
}
