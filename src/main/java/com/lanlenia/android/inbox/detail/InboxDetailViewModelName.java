/*
 * Supplies the inbox detail view model's fully qualified class name.
 */
package com.lanlenia.android.inbox.detail;

public final class InboxDetailViewModelName {
  public static String getClassName() {
    return "com.lanlenia.android.inbox.detail.InboxDetailViewModel";
  }
}
