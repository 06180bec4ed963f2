/*
 * Adds field injection to an activity. A listener added in the constructor runs injectActivity
 * when a context becomes available. That method casts the component of a lazily built
 * ActivityComponentManager to RealtimePizzaTrackerActivityInjector and injects this instance. The
 * manager and the injected flag are each set at most once.
 */
package com.lanlenia.android.realtimetracker;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_RealtimePizzaTrackerActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private constructor; the listener must be registered before the first
     * context-available dispatch, which happens during onCreate.
     */
    Hilt_RealtimePizzaTrackerActivity() {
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
        // Wraps the superclass factory as fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                // Null rechecked under componentManagerLock so concurrent callers share one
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
        // Checked first so repeated dispatches skip injection.
        if (!injected) {
            // The component must implement RealtimePizzaTrackerActivityInjector and dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            // must be a RealtimePizzaTrackerActivity, or a ClassCastException is thrown.
            injected = true;
            ((RealtimePizzaTrackerActivityInjector) generatedComponent()).injectRealtimePizzaTrackerActivity( (RealtimePizzaTrackerActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
