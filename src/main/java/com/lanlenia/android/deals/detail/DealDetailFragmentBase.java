/*
 * Gives a view-model fragment Hilt field injection. On attach it wraps the host context, lazily
 * builds a FragmentComponentManager, and asks the generated component, cast to
 * DealDetailFragmentInjector, to inject this instance as a DealDetailFragment. The
 * componentContext wrapper and the disableGetContextFix flag are set together, once, on the first
 * attach or the first getContext call made while a host context exists, and are reused after that.
 * The injected flag limits injection to one run per instance, whichever onAttach overload arrives
 * first. Layout inflation and the default view-model factory also go through Hilt, so views and
 * view models see this fragment's component.
 */
package com.lanlenia.android.deals.detail;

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

public abstract class DealDetailFragmentBase<T extends BaseViewModel> extends ViewModelFragment<T> implements GeneratedComponentManager<Object> {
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
     * Double-checked locking: once the volatile field is set, the read skips the lock, and the
     * recheck inside the lock stops two racing threads from each building a manager.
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
            // The flag is set before injecting, so a second onAttach or a reentrant call never
            // injects twice.
            injected = true;
            DealDetailFragmentInjector injector = (DealDetailFragmentInjector) generatedComponent();
            DealDetailFragment cast = UnsafeCasts.unsafeCast(this);
            injector.inject(cast);
        }
    }

    @Override public Context getContext() {
        // Before attach or after detach this returns null. With the fix disabled it keeps
        // returning the wrapper made at first attach, because that flag is only ever set alongside
        // the wrapper.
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
        // Fails if a reattached instance gets a different activity than the one its existing
        // wrapper was built from. On the first attach the wrapper is null, so the check passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        injectFragment();
    }
}
