/*
 * Returns a fixed string holding the fully qualified name of AddMemberCardViewModel.
 */
package com.lanlenia.android.addmembercard;

public final class AddMemberCardViewModelName {

    public static String getClassName() {
        return "com.lanlenia.android.addmembercard.AddMemberCardViewModel";
    }
}
