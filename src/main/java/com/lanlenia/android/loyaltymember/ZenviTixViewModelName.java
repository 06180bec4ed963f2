package com.lanlenia.android.loyaltymember;

/**
 * Supplies the key string ZenviTixViewModelKeyProvider returns.
 */
public final class ZenviTixViewModelName {

    public static String viewModelClassName() {
        return "com.lanlenia.android.loyaltymember.ZenviTixViewModel";
    }

}
