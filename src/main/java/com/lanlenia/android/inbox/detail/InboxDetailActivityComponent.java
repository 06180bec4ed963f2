/*
 * Declares the single method that injects an InboxDetailActivity's dependencies.
 */
package com.lanlenia.android.inbox.detail;

public interface InboxDetailActivityComponent {
  void injectActivity(InboxDetailActivity inboxDetailActivity);
}
