package com.lanlenia.android.main;

import utils.HiltUtils;

import modules.ModuleInstaller;

public final class MainViewModelKeyProvider implements ModuleInstaller {
    public static String getViewModelKey() {
        // Derives the key from the name; renaming either changes the key.
        return HiltUtils.toKey(MainViewModelKey.getViewModelName());
    }
}
