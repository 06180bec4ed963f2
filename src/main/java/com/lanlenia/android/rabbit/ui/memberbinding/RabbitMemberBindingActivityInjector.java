package com.lanlenia.android.rabbit.ui.memberbinding;

/**
 * The component returned by generatedComponent() is cast to this type to inject the web-view activity.
 */
public interface RabbitMemberBindingActivityInjector {
    void injectRabbitMemberBindingWebViewActivity(RabbitMemberBindingWebViewActivity rabbitMemberBindingWebViewActivity);
}
