/*
 * Declares the inject method HiltQrFragment calls for a ZenviTixFragment.
 */
package com.lanlenia.android.loyaltymember;

public interface ZenviTixFragmentComponent {
    void inject(ZenviTixFragment fragment);
}
