package com.lanlenia.android.inbox;

public final class InboxViewModelName {
  /**
   * InboxViewModelKey returns this exact string as its key.
   */
  public static String getClassName() {
    return "com.lanlenia.android.inbox.InboxViewModel";
  }
}
