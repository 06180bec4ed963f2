/*
 * Base for UpdateTaxInvoiceActivity that wires it into Hilt. A listener added in the constructor
 * calls inject when the activity's context becomes available. inject then fetches the component
 * from an ActivityComponentManager created once under a lock, casts it to
 * UpdateTaxInvoiceActivityInjector, and injects at most once. ViewModels are created through
 * Hilt's activity factory, with the superclass factory as fallback.
 */
package com.lanlenia.android.checkout.taxinvoice;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_UpdateTaxInvoiceActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * The listener must exist before the context is attached, which is why it is added during
     * construction.
     */
    Hilt_UpdateTaxInvoiceActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UpdateTaxInvoiceActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first caller to find the field null under the lock creates the manager; every later
     * call returns that same instance.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before the injector runs, so later calls return at once. The cast requires
     * the subclass to be an UpdateTaxInvoiceActivity.
     */
    protected void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((UpdateTaxInvoiceActivityInjector) generatedComponent()).inject((UpdateTaxInvoiceActivity) UnsafeCasts.unsafeCast(this));
    }
}
