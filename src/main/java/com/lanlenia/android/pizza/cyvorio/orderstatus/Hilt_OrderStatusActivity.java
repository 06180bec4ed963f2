/*
 * Hilt base for the generic OrderStatusActivity. Its constructor adds a context-available listener
 * that injects the activity once through OrderStatusActivityInjector, using an activity component
 * manager built on first use. The default view model factory is routed through Hilt's activity
 * factories.
 */
package com.lanlenia.android.pizza.cyvorio.orderstatus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseLifeCycleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import viewmodel.BaseViewModel;

public abstract class Hilt_OrderStatusActivity<T extends BaseViewModel> extends BaseLifeCycleActivity<T> implements GeneratedComponentManager {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Registering here puts the injection listener in place before the activity's context becomes
     * available.
     */
    Hilt_OrderStatusActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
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
     * Double-checked locking on a volatile field creates the manager at most once, even when calls
     * are concurrent.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * The flag keeps a later listener call from injecting again. The casts assume the component
     * implements OrderStatusActivityInjector and that this object is an OrderStatusActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            OrderStatusActivityInjector component = (OrderStatusActivityInjector) generatedComponent();
            component.injectActivity((OrderStatusActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
