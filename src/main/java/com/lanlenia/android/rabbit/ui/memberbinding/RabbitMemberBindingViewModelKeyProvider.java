package com.lanlenia.android.rabbit.ui.memberbinding;

import hr.d_2;

/**
 * The key comes from the class-name string alone, so a change to that string moves the key.
 */
public final class RabbitMemberBindingViewModelKeyProvider implements pr.a_2 {
    public static String getViewModelKey() {
        return d_2.d(RabbitMemberBindingViewModelClass.getViewModelClassName());
    }
}
