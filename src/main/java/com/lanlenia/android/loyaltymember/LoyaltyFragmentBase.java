/*
 * Injects a ViewModelFragment whose runtime type must be LoyaltyLinkFragment, through a
 * FragmentComponentManager created lazily. Attaching calls super.onAttach, then initializeContext,
 * then inject. The order is needed because the wrapper is built from super.getContext().
 * getContext and onGetLayoutInflater return contexts wrapped around this fragment, so lookups
 * reach its component. The ViewModel factory keeps the inherited one as its delegate. The wrapper
 * is built once and injection checks a flag, so repeat attaches add nothing.
 */
package com.lanlenia.android.loyaltymember;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.ViewModelFragment;
import viewmodel.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LoyaltyFragmentBase<T extends BaseViewModel> extends ViewModelFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Kept from the first attach; onAttach(Activity) compares its activity with the new host.
     */
    private ContextWrapper contextWrapper;

    /**
     * False until initializeContext first runs, so before attach getContext returns null.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates the ComponentManager.
     */
    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the volatile field is null; the inner recheck keeps racing
        // threads to one stored manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager(
            ) {
        return new FragmentComponentManager(this);
    }

    /**
     * Requires this to be a LoyaltyLinkFragment and the component to implement
     * LoyaltyFragmentBaseComponent, else a ClassCastException is thrown.
     */
    protected void inject() {
        if (!injected) {
            // Flag set before injecting, so repeated or nested calls skip it and a failure is not
            // retried.
            injected = true;
            ((LoyaltyFragmentBaseComponent) generatedComponent()).inject(UnsafeCasts.<LoyaltyLinkFragment>unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach the base Context is null, so this returns null unless the fix is
        // disabled, in which case the old wrapper comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see this fragment's wrapped context rather than the
        // bare host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = contextWrapper;
        // Passes on a first attach, when the wrapper is null; a later attach must be to the same
        // activity object, or the check fails with the message.
        Preconditions.checkState(context == null
                        || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        inject();
    }
}
