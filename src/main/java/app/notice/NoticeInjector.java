/*
 * Lets the generated component inject an AccountDeletionNoticeFragment's fields, and
 * InjectableFragment calls it when the fragment attaches.
 */
package app.notice;

import com.lanlenia.android.more.account.accountdeletionnotice.AccountDeletionNoticeFragment;

public interface NoticeInjector {
    void injectFragment(AccountDeletionNoticeFragment f);
}
