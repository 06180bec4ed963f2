/*
 * Base class that adds Hilt injection to the credit-card activity on top of BaseActivity. The
 * constructor registers a context-available listener that calls inject. inject lazily creates the
 * ActivityComponentManager, casts its generated component to AddCreditCardActivityInjector and
 * injects this activity once. getDefaultViewModelProviderFactory routes ViewModel creation through
 * Hilt's activity factory.
 */
package com.lanlenia.android.addcreditcard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_AddCreditCardActivity
        extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock =
            new Object();

    /**
     * Set before the injector call, so later context-available callbacks never inject again.
     */
    private boolean injected = false;

    Hilt_AddCreditCardActivity() {
        super();
        // An activity has no context during construction, so the listener defers injection until
        // one is reported.
        setupInjectionListener();
    }

    private void setupInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass default factory to Hilt and uses the factory it returns.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field means that createComponentManager runs
        // once, even when several threads make the first call at the same time.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AddCreditCardActivityInjector) generatedComponent()).injectActivity((AddCreditCardActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
