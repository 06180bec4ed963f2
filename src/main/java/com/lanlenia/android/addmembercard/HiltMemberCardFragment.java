/*
 * Base class that wires Hilt injection into a BaseFragment subclass. Its inject step casts the
 * generated component to MemberCardFragmentInjector and this fragment to MemberCardTermsFragment.
 * Either onAttach overload builds a wrapped Context once, and the FragmentComponentManager is
 * created lazily on first use. getContext and onGetLayoutInflater return wrapped contexts.
 * getDefaultViewModelProviderFactory delegates to Hilt's fragment factory.
 */
package com.lanlenia.android.addmembercard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.ui2.BaseFragment;

public abstract class HiltMemberCardFragment extends BaseFragment
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Kept from the first attach, so onAttach(Activity) can verify that a later attach uses the
     * same activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set from Hilt's FragmentGetContextFix flag. When true, getContext keeps returning the
     * wrapper after the host context is gone.
     */
    private boolean disableGetContext;

    private volatile FragmentComponentManager fragmentComponentManager;

    private final Object fragmentComponentManagerLock =
            new Object();

    /**
     * Flipped before injecting, so injection happens at most once per instance, even if the
     * injector throws.
     */
    private boolean injected = false;

    private void initContext() {
        // Builds the wrapper and reads the flag only on the first call, both from the unwrapped
        // super.getContext().
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null when detached and the fix is active. Otherwise it returns the cached
        // wrapper, building it on demand.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt receives the superclass default factory and returns the one used here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views the Hilt-wrapped context rather than the inflater's own.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the locked recheck lets createComponentManager run only once
        // under concurrent first access.
        if (fragmentComponentManager == null) {
            synchronized (fragmentComponentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    /**
     * Creates the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MemberCardFragmentInjector) generatedComponent()).injectFragment((MemberCardTermsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the existing wrapper belongs to a different activity than the one now
        // attaching.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        // Safe to repeat after onAttach(Context), because both steps skip work already done.
        initContext();
        inject();
    }

}
