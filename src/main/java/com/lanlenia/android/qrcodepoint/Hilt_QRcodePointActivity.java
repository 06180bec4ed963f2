/*
 * Adds field injection to a view-model-typed activity. A context-available listener registered in
 * the constructor calls injectActivity. That method casts the component of a lazily created
 * ActivityComponentManager to QRcodePointActivityInjector and injects this instance once. The type
 * parameter T is only passed on to BaseLifeCycleActivity.
 */
package com.lanlenia.android.qrcodepoint;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseLifeCycleActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.BaseViewModel;

public abstract class Hilt_QRcodePointActivity<T extends BaseViewModel> extends BaseLifeCycleActivity<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private constructor: only subclasses in this package can extend it, and the listener
     * is in place before the first dispatch.
     */
    Hilt_QRcodePointActivity() {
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
        // Hilt's activity factory wraps the superclass factory as its fallback for other view
        // models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                // Second null check under the lock keeps racing threads from building two
                // managers.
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
        // Checking and then setting the flag makes later dispatches no-ops.
        if (!injected) {
            // The component must implement QRcodePointActivityInjector and dagger.hilt.internal.UnsafeCasts.unsafeCast(this) must be
            // a QRcodePointActivity, or a cast fails.
            injected = true;
            ((QRcodePointActivityInjector) generatedComponent()).injectQRcodePointActivity( (QRcodePointActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
