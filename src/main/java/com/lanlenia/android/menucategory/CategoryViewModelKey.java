/*
 * Gives the fully qualified CategoryViewModel class name as a plain string.
 */
package com.lanlenia.android.menucategory;

public final class CategoryViewModelKey {
    public static String getViewModelName() {
        return "com.lanlenia.android.menucategory.CategoryViewModel";
    }
}
