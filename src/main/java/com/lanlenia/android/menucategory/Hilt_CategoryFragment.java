/*
 * Abstract base that injects a ProductListFragment through CategoryFragmentInjector with Dagger
 * Hilt. Both onAttach overloads first call initContext, which wraps the host context once with
 * FragmentComponentManager, and then call inject. getContext and onGetLayoutInflater hand out
 * wrapped contexts rather than the bare host one. The component manager is built lazily, at most
 * once. Because the injected flag and the null check in initContext make repeat calls do nothing,
 * injection happens once even when both attach overloads run.
 */
package com.lanlenia.android.menucategory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui2.ViewModelFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import viewmodel.BaseViewModel;

public abstract class Hilt_CategoryFragment<T extends BaseViewModel> extends ViewModelFragment<T> implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Host context wrapped for this fragment. initContext sets it on first attach and never
     * replaces it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Comes from FragmentGetContextFix. When true, getContext keeps returning the stored wrapper
     * even after super.getContext() is null.
     */
    private boolean disableContextFromParent;
    private boolean injected = false;

    private void initContext() {
        // The wrapper and the flag are both taken from the first host context seen; later calls
        // leave them as they are.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on a volatile field: there is no lock after creation, and two
        // racing threads cannot each build a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects only once, on the first call.
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CategoryFragmentInjector) generatedComponent()).inject((ProductListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach the flag is still false, so this returns null just as an unattached
        // fragment would. After detach it also returns null unless the fix is disabled.
        if (super.getContext() == null && !this.disableContextFromParent) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initContext runs before inject, so getContext already returns the wrapper while
        // injection runs.
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflater on a wrapped context, so views inflated for this fragment see the fragment's
        // wrapper rather than the bare host.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to another activity, for
        // example one instance reattached to a new activity. The first attach, with no wrapper,
        // always passes.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
