/*
 * Returns that class name as the key after checkNotNullFromProvides rejects null.
 */
package com.lanlenia.android.qrcodepoint;

import dagger.internal.Preconditions;

public final class QRcodePointViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(QRcodePointViewModelClass.getViewModelClassName());
    }
}
