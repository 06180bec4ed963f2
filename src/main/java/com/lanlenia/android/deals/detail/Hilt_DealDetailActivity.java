/*
 * Adds Hilt member injection to a BaseActivity subclass that must be a DealDetailActivity. The
 * constructor registers a context-available listener. When that listener fires, injectActivity
 * casts the lazily built ActivityComponentManager's component to DealDetailActivityInjector and
 * injects this instance. The injected flag allows only one run, and the default view-model factory
 * goes through Hilt's activity factory.
 */
package com.lanlenia.android.deals.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DealDetailActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it. The listener must be
     * registered here, before the context becomes available.
     */
    Hilt_DealDetailActivity() {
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
     * The volatile field plus a recheck under the lock means createComponentManager runs at most
     * once per activity.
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
            // The flag is flipped before injecting, so a repeated context callback does nothing.
            injected = true;
            DealDetailActivityInjector injector = (DealDetailActivityInjector) generatedComponent();
            DealDetailActivity activity = UnsafeCasts.unsafeCast(this);

            injector.inject(activity);
        }
    }
}
