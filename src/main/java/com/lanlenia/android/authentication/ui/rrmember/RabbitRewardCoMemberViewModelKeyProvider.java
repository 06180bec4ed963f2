/*
 * Supplies the view model's class name as a key string, and fails if that name is null.
 */
package com.lanlenia.android.authentication.ui.rrmember;

import dagger.internal.Preconditions;

public final class RabbitRewardCoMemberViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(RabbitRewardCoMemberViewModelName.getViewModelClassName());
  }
}
