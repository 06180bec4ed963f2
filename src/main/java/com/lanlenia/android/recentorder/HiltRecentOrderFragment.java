/*
 * Gives a view-model fragment field injection and a component-aware context. Both onAttach
 * overloads wrap the host context once through initializeComponentContext and then call
 * injectFragment. That method casts the component of a lazily created FragmentComponentManager to
 * RecentOrderFragmentInjector and injects this instance. getContext returns that wrapper,
 * onGetLayoutInflater wraps the inflater's context, and view models go through Hilt's fragment
 * factory.
 */
package com.lanlenia.android.recentorder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.ViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import viewmodel.BaseViewModel;

public abstract class HiltRecentOrderFragment<T extends BaseViewModel> extends ViewModelFragment<T>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean disableGetContext;

    private void initializeComponentContext() {
        // A null wrapper means no attach has run yet; afterwards the wrapper and the flag stay
        // fixed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectFragment() {
        // The flag is set before the inject call, so whichever onAttach overload runs second finds
        // it true and returns.
        if (!injected) {
            injected = true;
            ((RecentOrderFragmentInjector) generatedComponent()).injectRecentOrderFragment((RecentOrderFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        // Detached before any attach, disableGetContext is false and null is returned; if the flag
        // was read as true, the saved wrapper comes back even while detached.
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
                super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked inside the lock: a thread that waited there finds the manager built
                // and reuses it.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The check passes only when no wrapper exists yet or FragmentComponentManager.findActivity(wrapper) is
     * this activity; a reattach to another activity fails it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Captured before initializeComponentContext runs, so on a first attach it is null and the
        // check passes; on a later attach it still holds the old activity's wrapper.
        ContextWrapper wrapper = componentContext;
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        initializeComponentContext();
        injectFragment();
    }

}
