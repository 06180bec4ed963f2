package com.lanlenia.android.loyaltymember;

/**
 * Entry point Hilt_ZenviTixActivity casts its component to.
 */
public interface ZenviTixActivityComponent {
    void inject(ZenviTixActivity zenviTixActivity);
}
