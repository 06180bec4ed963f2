package inbox;

import inbox.ui.InboxFragment;

/**
 * The fragment component implements this (it is listed in app.common.BaseDialogScreen);
 * inbox.ui.BaseInboxFragment casts its component to it to inject InboxFragment.
 */
public interface InboxFragmentInjector {
  void injectFragment(InboxFragment fragment);
}
