package com.lanlenia.android.common.util

import kotlinx.coroutines.CoroutineDispatcher as i0_2

/**
 * Shared source of the scope that implementations set up.
 */
interface ScopeProvider {
    val scope: i0_2
}
