package com.lanlenia.android.menucategory;

import utils.HiltUtils;

import modules.ModuleInstaller;

public final class CategoryViewModelKeyProvider implements ModuleInstaller {
    public static String getViewModelKey() {
        // Derives the key from the name; renaming either changes the key.
        return HiltUtils.toKey(CategoryViewModelKey.getViewModelName());
    }
}
