/*
 * Returns ZenviTixViewModelName's class-name string after a null check that throws if it were
 * null.
 */
package com.lanlenia.android.loyaltymember;

import dagger.internal.Preconditions;

public final class ZenviTixViewModelKeyProvider {

    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(ZenviTixViewModelName.viewModelClassName());
    }

}
