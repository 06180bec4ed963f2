/*
 * Base class that wires Hilt injection into the credit-card fragment's lifecycle. Either onAttach
 * overload builds a wrapped Context once. It then asks the lazily created FragmentComponentManager
 * for the generated component, casts that to AddCreditCardFragmentInjector and injects this
 * fragment as an AddCreditCardFragment. getContext and onGetLayoutInflater hand out wrapped
 * contexts instead of the raw host context. getDefaultViewModelProviderFactory sends ViewModel
 * creation through Hilt's fragment factory.
 */
package com.lanlenia.android.addcreditcard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.ui2.ViewModelFragment;
import viewmodel.BaseViewModel;

public abstract class HiltAddCreditCardFragment<T extends BaseViewModel> extends ViewModelFragment<T>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Built once from the host context and then reused, which is why onAttach(Activity) checks
     * that a later attach comes from the same activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from Hilt's FragmentGetContextFix flag when the wrapper is built. When true, getContext
     * keeps returning the wrapper even after the host context is gone.
     */
    private boolean disableGetContext;

    /**
     * Volatile so that the unlocked read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager fragmentComponentManager;

    private final Object fragmentComponentManagerLock =
            new Object();

    /**
     * Set before the injector is called, so repeated attaches never inject a second time, even if
     * the first call threw.
     */
    private boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so the wrapper and the flag always come from the first
     * host context seen.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            // The second null test under the lock ensures that createComponentManager runs only
            // once when threads race on the first call.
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
            ((AddCreditCardFragmentInjector) generatedComponent()).injectFragment((AddCreditCardFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix not disabled, this returns null just as a detached
        // fragment would. Otherwise it returns the cached wrapper, building it first if needed.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory to Hilt, whose returned factory is then used for
        // this fragment's ViewModels.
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
        // Wraps the inflater's context so that views inflated for this fragment also see a
        // Hilt-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for a different activity, since the cached wrapper and
        // component belong to the first host.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        // Both calls are no-ops if onAttach(Context) already ran them for this attach.
        initContext();
        inject();
    }

}
