/*
 * Hilt base for PizzaCustomizationFragment. On attach it wraps the host context, lazily builds a
 * fragment component manager and injects the fragment once through
 * PizzaCustomizationFragmentInjector. getContext and onGetLayoutInflater hand out Hilt context
 * wrappers, and the default view model factory is routed through Hilt. Both onAttach overloads
 * call ensureContextWrapper and then inject, in that order.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.ui2.ViewModelFragment;
import viewmodel.BaseViewModel;

public abstract class HiltPizzaCustomizationFragment<T extends BaseViewModel> extends ViewModelFragment<T> implements GeneratedComponentManager {
    // The cached ContextWrapper for this Fragment.
    private ContextWrapper contextWrapper;
    // When set, getContext() keeps returning the wrapper after the fragment is detached.
    private boolean disableGetContextFix;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper only once, from super.getContext() rather than this.getContext(), because
     * the override would call back into this method. The flag is read at the same moment and is
     * never reassigned afterwards.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked lazy creation: the volatile field lets later calls skip the lock, and the
     * private lock keeps two threads from each building a manager.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads reach this method, so the flag lets only the first call inject. The
     * casts assume the component implements PizzaCustomizationFragmentInjector and that this
     * object is a PizzaCustomizationFragment.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            PizzaCustomizationFragmentInjector component = (PizzaCustomizationFragmentInjector) generatedComponent();
            component.injectFragment((PizzaCustomizationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();

        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }

  // Screen hooks PizzaCustomizationFragment implements.
  public abstract void showToast(String toastMessage);

  public abstract void showIngredientProgress(boolean show);

  public abstract void showSauceProgress(boolean show);

  public abstract void updatePriceText();

  public abstract void refreshIngredients();

  public abstract void refreshSauces();
}
