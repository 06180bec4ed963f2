/*
 * Hands out the MainViewModel name key after Dagger's non-null check, which a string literal
 * always passes.
 */
package com.lanlenia.android.main;

import dagger.internal.Preconditions;

public final class MainViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MainViewModelKey.getViewModelName());
    }
}
