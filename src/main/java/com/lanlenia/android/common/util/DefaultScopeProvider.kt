package com.lanlenia.android.common.util

import yu.f1_2
import yu.i0_2

class DefaultScopeProvider : ScopeProvider {
    /**
     * Property initializers run before init, so scope exists before these calls.
     */
    override val scope: i0_2 = f1_2.b()

    init {
        f1_2.c()
        f1_2.a()
    }
}
