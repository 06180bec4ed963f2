package com.lanlenia.android.inbox;

import dagger.internal.Preconditions;

public final class InboxViewModelKey {
  /**
   * Returns the view model's class name as a non-null key.
   */
  public static String getKey() {
    // Changing the name string changes this key as well.
    return Preconditions.checkNotNullFromProvides(InboxViewModelName.getClassName());
  }
}
