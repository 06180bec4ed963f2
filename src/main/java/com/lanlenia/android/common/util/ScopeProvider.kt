/*
 * Supplies a CoroutineDispatcher; despite its name, scope holds a dispatcher, not a
 * CoroutineScope.
 */
package com.lanlenia.android.common.util

import kotlinx.coroutines.CoroutineDispatcher

interface ScopeProvider {
    val scope: CoroutineDispatcher
}
