package com.lanlenia.android.promptpaypayment;

import hr.d_2;

/**
 * The key's only input is the class-name string, so editing that string changes the key.
 */
public final class LorviLinViewModelKeyProvider implements pr.a_2 {
    public static String getViewModelKey() {
        return d_2.d(LorviLinViewModelClass.getViewModelClassName());
    }
}
