/*
 * Adds Hilt member injection to a BaseActivity subclass that must be a
 * SelectDeliveryAddressActivity. The constructor registers a listener that runs injectActivity
 * once the context is available. The component from a lazily created ActivityComponentManager is
 * cast to SelectDeliveryAddressInjector and injects this instance, and the injected flag stops any
 * repeat. The default view-model factory comes from Hilt's activity factory.
 */
package com.lanlenia.android.delivery;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SelectDeliveryAddressActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only same-package subclasses can extend it. The listener must exist
     * before the context becomes available.
     */
    Hilt_SelectDeliveryAddressActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The volatile field plus a recheck under the lock keeps createComponentManager to a single
     * call.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // Flipped before injecting, so any further context callback is a no-op.
            injected = true;
            ((SelectDeliveryAddressInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
