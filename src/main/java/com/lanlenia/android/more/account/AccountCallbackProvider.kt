/*
 * Wraps a lambda that may return any value, including null, as a NavigationSetup callback.
 */
package com.lanlenia.android.more.account

import setup.NavigationSetup

class AccountCallbackProvider(private val provider: () -> Any?) : NavigationSetup.Callback
