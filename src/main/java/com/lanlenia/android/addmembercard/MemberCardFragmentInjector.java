/*
 * Declares the single call that injects dependencies into a MemberCardTermsFragment.
 */
package com.lanlenia.android.addmembercard;

public interface MemberCardFragmentInjector {

    public void injectFragment(MemberCardTermsFragment memberCardTermsFragment);
}
