/*
 * Base class that wires Hilt injection into the member-card fragment, which extends BaseFragment.
 * Either onAttach overload builds a wrapped Context once. It then takes the generated component
 * from the lazily created FragmentComponentManager, casts it to AddMemberCardFragmentInjector and
 * injects this fragment as an AddMemberCardFragment. getContext and onGetLayoutInflater expose
 * wrapped contexts. getDefaultViewModelProviderFactory delegates ViewModel creation to Hilt's
 * fragment factory.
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

public abstract class HiltAddMemberCardFragment extends BaseFragment
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created on the first attach and kept afterwards. onAttach(Activity) relies on it to detect a
     * reattach to another activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Taken from Hilt's FragmentGetContextFix flag. When true, getContext returns the old wrapper
     * even without a host context.
     */
    private boolean disableGetContext;

    private volatile FragmentComponentManager fragmentComponentManager;

    private final Object fragmentComponentManagerLock =
            new Object();

    /**
     * Raised before the injector runs, so a second attach, or a retry after a failed call, does
     * not inject twice.
     */
    private boolean injected = false;

    private void initContext() {
        // Only the first call builds anything, so the wrapper and the flag reflect the first host
        // context.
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
        // No host context and the fix not disabled yields null. Every other case returns the
        // wrapper, creating it if absent.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed to Hilt, and the result replaces it.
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
        // Inflated views receive a context wrapped for Hilt, not the plain inflater context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager componentManager() {
        // The unlocked check keeps later calls cheap, and the locked recheck stops two racing
        // threads from each creating a manager.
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
            ((AddMemberCardFragmentInjector) generatedComponent()).injectFragment((AddMemberCardFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects an attach to an activity other than the one the existing wrapper was built for.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        // Repeating these after onAttach(Context) changes nothing, because both guard against a
        // second run.
        initContext();
        inject();
    }

}
