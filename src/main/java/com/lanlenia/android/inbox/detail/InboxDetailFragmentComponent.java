/*
 * Declares the single method that injects an InboxDetailFragment's dependencies.
 */
package com.lanlenia.android.inbox.detail;

public interface InboxDetailFragmentComponent {
  void injectFragment(InboxDetailFragment inboxDetailFragment);
}
