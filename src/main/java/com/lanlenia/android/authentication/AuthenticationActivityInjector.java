package com.lanlenia.android.authentication;

/**
 * The component from generatedComponent() is cast to this type to inject AuthenticationActivity.
 */
public interface AuthenticationActivityInjector {

    public void injectActivity(AuthenticationActivity authenticationActivity);
}
