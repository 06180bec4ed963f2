/*
 * Gives the fully qualified MainViewModel class name as a plain string.
 */
package com.lanlenia.android.main;

public final class MainViewModelKey {
    public static String getViewModelName() {
        return "com.lanlenia.android.main.MainViewModel";
    }
}
