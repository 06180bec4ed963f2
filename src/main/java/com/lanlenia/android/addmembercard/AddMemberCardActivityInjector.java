package com.lanlenia.android.addmembercard;

/**
 * The component from b() is cast to this type to inject AddMemberCardActivity.
 */
public interface AddMemberCardActivityInjector {

    public void injectActivity(AddMemberCardActivity addMemberCardActivity);
}
