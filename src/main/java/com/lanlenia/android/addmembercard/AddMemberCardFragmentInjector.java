/*
 * Declares the single call that injects dependencies into an AddMemberCardFragment.
 */
package com.lanlenia.android.addmembercard;

public interface AddMemberCardFragmentInjector {

    public void injectFragment(AddMemberCardFragment addMemberCardFragment);
}
