/*
 * The key is the view-model class name, returned after checkNotNullFromProvides confirms it is not
 * null.
 */
package com.lanlenia.android.rabbit.ui.memberbinding;

import dagger.internal.Preconditions;

public final class RabbitMemberBindingViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(RabbitMemberBindingViewModelClass.getViewModelClassName());
    }
}
