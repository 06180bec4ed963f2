package com.lanlenia.android.common.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher as i0_2

class DefaultScopeProvider : ScopeProvider {
    /**
     * Property initializers run before init, so scope exists before these calls.
     */
    override val scope: i0_2 = Dispatchers.Main

    init {
        Dispatchers.Default
        Dispatchers.Unconfined
    }
}
