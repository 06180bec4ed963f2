package com.lanlenia.android.addmembercard;

public final class AddMemberCardViewModelKey implements pr.a_2 {
    public static String getKey() {
        // Derived from AddMemberCardViewModelName, so both change together.
        return hr.d_2.d(AddMemberCardViewModelName.getClassName());
    }
}
