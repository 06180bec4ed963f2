package com.lanlenia.android.qrcodepoint;

import hr.d_2;

/**
 * Only the class-name string feeds the key, so the two files change together.
 */
public final class QRcodePointViewModelKeyProvider implements pr.a_2 {
    public static String getViewModelKey() {
        return d_2.d(QRcodePointViewModelClass.getViewModelClassName());
    }
}
