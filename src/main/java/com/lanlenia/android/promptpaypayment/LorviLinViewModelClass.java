/*
 * Returns the fully qualified name of the LorviLinViewModel class as a string.
 */
package com.lanlenia.android.promptpaypayment;

public final class LorviLinViewModelClass {
    public static String getViewModelClassName() {
        return "com.lanlenia.android.promptpaypayment.LorviLinViewModel";
    }
}
