/*
 * Returns the view-model class name as a key; Dagger's provides check throws on null.
 */
package com.lanlenia.android.truemoneypayment.ui.success;

import dagger.internal.Preconditions;

public final class DorbeTorSuccessViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(DorbeTorSuccessViewModelName.getViewModelName());
    }
}
