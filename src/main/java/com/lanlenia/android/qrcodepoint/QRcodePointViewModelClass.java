/*
 * Returns the QRcodePointViewModel class name, fully qualified, as a string.
 */
package com.lanlenia.android.qrcodepoint;

public final class QRcodePointViewModelClass {
    public static String getViewModelClassName() {
        return "com.lanlenia.android.qrcodepoint.QRcodePointViewModel";
    }
}
