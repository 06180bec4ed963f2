/*
 * Adds field injection to an activity. The constructor registers a context-available listener that
 * calls injectActivity. That method casts the component from a lazily created
 * ActivityComponentManager to LorviLinActivityInjector and injects this instance once. View models
 * are created through Hilt's activity factory, with the superclass factory as fallback.
 */
package com.lanlenia.android.promptpaypayment;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for LorviLinActivity; field injection is wired to the context-available callback instead
 * of onCreate.
 */
public abstract class Hilt_LorviLinActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only a class in this package can extend it; registering here puts the
     * listener in place before the first context-available dispatch.
     */
    Hilt_LorviLinActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so two threads that both saw null still create just one
                // manager.
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag is set before the inject call, so a second dispatch does nothing, even if the
        // first one threw.
        if (!injected) {
            // Throws ClassCastException unless generatedComponent() implements LorviLinActivityInjector and
            // dagger.hilt.internal.UnsafeCasts.unsafeCast(this) is a LorviLinActivity.
            injected = true;
            ((LorviLinActivityInjector) generatedComponent()).injectLorviLinActivity( (LorviLinActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
