/*
 * Base class that adds Hilt injection to the authentication activity on top of BaseActivity. A
 * listener registered in the constructor calls inject once a context is available. inject casts
 * the generated component from the lazily created ActivityComponentManager to
 * AuthenticationActivityInjector and injects this activity once.
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's activity factory.
 */
package com.lanlenia.android.authentication;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_AuthenticationActivity
        extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock =
            new Object();

    /**
     * Raised before injecting, so any later callback is a no-op, even after a failed first
     * attempt.
     */
    private boolean injected = false;

    Hilt_AuthenticationActivity() {
        super();
        // The activity has no context during construction, so the listener postpones injection
        // until one exists.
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
        // Wraps the superclass default factory through Hilt and returns Hilt's result.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check avoids locking on later calls, and the second check under the lock
        // lets only one thread create the manager.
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
            ((AuthenticationActivityInjector) generatedComponent()).injectActivity((AuthenticationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
