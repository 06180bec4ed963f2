/*
 * Adds field injection to an activity. The constructor registers a listener whose
 * onContextAvailable calls injectActivity. That method casts the component from a lazily created
 * ActivityComponentManager to RecentOrderActivityInjector and injects this instance a single time.
 * View models are created through Hilt's activity factory.
 */
package com.lanlenia.android.recentorder;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_RecentOrderActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private; registering here puts the listener in place before context availability is
     * dispatched.
     */
    Hilt_RecentOrderActivity() {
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
        // The superclass factory is the fallback for view models outside Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    // Only the first thread through the lock creates the manager; later callers
                    // skip the lock via the volatile read.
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
        // Once injected is true, later listener calls return without injecting.
        if (!injected) {
            // The cast fails unless generatedComponent() implements RecentOrderActivityInjector and dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            // is a RecentOrderActivity.
            injected = true;
            ((RecentOrderActivityInjector) generatedComponent()).injectRecentOrderActivity( (RecentOrderActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
