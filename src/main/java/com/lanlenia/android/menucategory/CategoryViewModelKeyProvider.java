/*
 * Hands out the CategoryViewModel name key; Dagger's checkNotNullFromProvides throws
 * NullPointerException on null, which a literal never is.
 */
package com.lanlenia.android.menucategory;

import dagger.internal.Preconditions;

public final class CategoryViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(CategoryViewModelKey.getViewModelName());
    }
}
