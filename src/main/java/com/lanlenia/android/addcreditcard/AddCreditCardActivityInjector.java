package com.lanlenia.android.addcreditcard;

/**
 * The component from generatedComponent() is cast to this type to inject the activity.
 */
public interface AddCreditCardActivityInjector {

    public void injectActivity(AddCreditCardActivity addCreditCardActivity);
}
