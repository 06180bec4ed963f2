/*
 * Base for CreditCardListFragment that connects a ViewModelFragment to Hilt. Each onAttach
 * overload first builds a context wrapper and then injects once through the component cast to
 * CreditCardFragmentInjector. That component comes from a FragmentComponentManager that is created
 * lazily and shared by generatedComponent and injection. Contexts from getContext and from
 * inflation are wrapped with this fragment, and the default ViewModel factory is replaced by
 * Hilt's.
 */
package com.lanlenia.android.creditcard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.ViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCreditCardFragment<T extends BaseViewModel> extends ViewModelFragment<T> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * False until the wrapper exists; then it holds the get-context flag, deciding whether
     * getContext still returns the wrapper after detach.
     */
    private boolean contextWrapperNeeded;

    /**
     * Volatile, so that the manager built inside componentManager is safely visible to callers
     * that never take the lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Creates the wrapper only on the first call. Later attaches reuse it, which
     * onAttach(Activity) guards by comparing activities.
     */
    private void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Checked once without the lock and again under it, so at most one manager is ever created per
     * fragment.
     */
    public final FragmentComponentManager componentManager() {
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

    /**
     * The flag is set before the injector call, so two onAttach overloads or a re-attach inject
     * only once. The cast requires the subclass to be a CreditCardListFragment.
     */
    protected void injectIfNecessary() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CreditCardFragmentInjector) generatedComponent()).injectFragment((CreditCardListFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: while detached with the flag false this returns null. With the flag true the
        // stored wrapper is returned, and no new wrapper is built from a null context.
        if (super.getContext() == null && !this.contextWrapperNeeded) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's fragment factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is rebuilt over a context wrapped with this fragment, so inflated views get
        // that context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when an existing wrapper belongs to a different activity, because
        // initializeContextWrapper would keep that stale wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNecessary();
    }
}
