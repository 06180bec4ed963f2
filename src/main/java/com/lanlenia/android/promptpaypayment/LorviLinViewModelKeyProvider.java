/*
 * Passes the view-model class name through checkNotNullFromProvides, which throws on null and
 * otherwise returns it unchanged.
 */
package com.lanlenia.android.promptpaypayment;

import dagger.internal.Preconditions;

public final class LorviLinViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(LorviLinViewModelClass.getViewModelClassName());
    }
}
