/*
 * Gives a view-model fragment Hilt field injection. The generated component, cast to
 * DeliveryDetailFragmentInjector, injects this instance as a SelectDeliveryAddressFragment on the
 * first onAttach. A wrapped host context is kept in componentContext together with the
 * disableGetContextFix flag. Both are set once, by the first attach or by the first getContext
 * call that sees a host context. The component manager is built lazily and once. Layout inflation
 * and the default view-model factory are routed through Hilt, so views and view models reach this
 * fragment's component.
 */
package com.lanlenia.android.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui2.ViewModelFragment;

import viewmodel.BaseViewModel;

public abstract class DeliveryDetailFragmentBase<T extends BaseViewModel> extends ViewModelFragment<T> implements GeneratedComponentManager<Object> {
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile read avoids the lock after the first build, and the
     * inner null check keeps racing threads from creating two managers.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // Marked before inject runs, so whichever onAttach overload comes second skips
            // injection.
            injected = true;
            DeliveryDetailFragmentInjector injector = (DeliveryDetailFragmentInjector) generatedComponent();
            SelectDeliveryAddressFragment cast = UnsafeCasts.unsafeCast(this);
            injector.inject(cast);
        }
    }

    @Override public Context getContext() {
        // Returns null while no host context exists, unless the fix is disabled. In that case the
        // wrapper from first attach is returned, since the flag can only be true once the wrapper
        // exists.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Stops a reattached instance from pairing its old wrapper with a new activity. A null
        // wrapper on first attach always passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        injectFragment();
    }
}
