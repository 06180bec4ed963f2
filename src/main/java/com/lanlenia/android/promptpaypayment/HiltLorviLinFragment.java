/*
 * Adds field injection and a component-aware context to a fragment. On attach,
 * initializeComponentContext wraps the host context once, then injectFragment casts the component
 * from the lazily created FragmentComponentManager to LorviLinFragmentInjector and injects this
 * instance. getContext and onGetLayoutInflater hand out wrapped contexts. View models go through
 * Hilt's fragment factory, with the superclass factory as fallback.
 */
package com.lanlenia.android.promptpaypayment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for LorviLinFragment; injection runs on attach and the host context is wrapped once per
 * instance.
 */
public abstract class HiltLorviLinFragment extends BaseFragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean disableGetContext;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later attaches reuse both.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectFragment() {
        if (!injected) {
            // Set before injecting, so a call from the other onAttach overload, or any repeat
            // call, skips injection, even if the first attempt threw.
            injected = true;
            ((LorviLinFragmentInjector) generatedComponent()).injectLorviLinFragment((LorviLinFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before the first attach disableGetContext is still false, so a detached fragment gets
        // null; once it is read as true, the earlier wrapper is returned instead.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated with this inflater get a context wrapped around this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
                super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second check inside the lock: of two threads that both saw null, only the first
                // to take the lock creates the manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The check passes on the first attach, when there is no wrapper yet, or when
     * FragmentComponentManager.findActivity(wrapper) is this same activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before initializeComponentContext so the check sees a wrapper left by an earlier
        // attach; a mismatch throws IllegalStateException.
        ContextWrapper wrapper = componentContext;
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        initializeComponentContext();
        injectFragment();
    }

}
