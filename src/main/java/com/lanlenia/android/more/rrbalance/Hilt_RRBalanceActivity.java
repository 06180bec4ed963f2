/*
 * Abstract base that gives RRBalanceActivity its Dagger Hilt injection, built on BaseActivity with
 * no ViewModel type parameter. The constructor registers a context-available listener that calls
 * inject. inject casts the component to RRBalanceActivityInjector. That component comes from an
 * ActivityComponentManager that getComponentManager builds lazily, at most once per instance, and
 * that generatedComponent also reads. ViewModels obtained without an explicit factory go through
 * Hilt's activity factory.
 */
package com.lanlenia.android.more.rrbalance;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RRBalanceActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until first requested. Volatile, so a thread that sees it as non-null sees it fully
     * built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops the injector from running more than once; nothing resets it.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    Hilt_RRBalanceActivity() {
        addInjectionListener();
    }

    // Injects as soon as a context is available.
    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RRBalanceActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the parent's default factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check skips locking after creation. The second, under the lock, stops two
        // threads that saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; getComponentManager calls it at most once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects only once, on the first call.
    protected void inject() {
        // The flag is set before the injector call, so a nested call made during injection does
        // nothing.
        if (!this.injected) {
            this.injected = true;
            ((RRBalanceActivityInjector) generatedComponent()).inject((RRBalanceActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
