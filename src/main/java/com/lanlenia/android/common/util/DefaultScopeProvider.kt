/*
 * Supplies Dispatchers.Main, the Android main-thread dispatcher, as the ScopeProvider dispatcher.
 */
package com.lanlenia.android.common.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class DefaultScopeProvider : ScopeProvider {
    override val scope: CoroutineDispatcher = Dispatchers.Main

    init {
        Dispatchers.Default
        Dispatchers.Unconfined
    }
}
