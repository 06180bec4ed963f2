/*
 * Returns the AddMemberCardViewModel class name from AddMemberCardViewModelName after a non-null
 * check.
 */
package com.lanlenia.android.addmembercard;

public final class AddMemberCardViewModelKey {
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AddMemberCardViewModelName.getClassName());
    }
}
