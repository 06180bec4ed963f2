/*
 * Shows the account deletion notice screen as a Compose view whose content is
 * AccountDeletionComposables.loadingOverlay, with no arguments or state of its own.
 */
package com.lanlenia.android.more.account.accountdeletionnotice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.notice.InjectableFragment
import app.deletion.AccountDeletionComposables
import app.util.createComposeView

class AccountDeletionNoticeFragment : InjectableFragment() {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? = createComposeView(content = AccountDeletionComposables.loadingOverlay)
}
