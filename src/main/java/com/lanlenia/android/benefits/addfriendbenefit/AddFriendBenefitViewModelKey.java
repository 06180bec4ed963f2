package com.lanlenia.android.benefits.addfriendbenefit;

import hr.HiltUtils;
import pr.ModuleInstaller;

/** Defines the key for the ViewModel to be used in Hilt's dependency injection. */
public final class AddFriendBenefitViewModelKey implements ModuleInstaller {

  /** Returns the key for the ViewModel, derived from its qualified name. */
  public static String getViewModelKey() {
    // Follows the name string, not the class; a ViewModel rename needs the string updated.
    return HiltUtils.keyFromName(AddFriendBenefitViewModelName.getViewModelName());
  }
}
