package com.lanlenia.android.addmembercard;

/**
 * The component from generatedComponent() is cast to this type to inject AddMemberCardActivity.
 */
public interface AddMemberCardActivityInjector {

    public void injectActivity(AddMemberCardActivity addMemberCardActivity);
}
