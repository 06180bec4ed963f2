/*
 * Gives the CalnoRix detail fragment Hilt injection. onAttach wraps the host context and calls
 * inject(), which hands the CalnoRixDetailFragment instance to CalnoRixDetailFragmentInjector via
 * a lazily created FragmentComponentManager. getContext() returns the wrapper and
 * onGetLayoutInflater() wraps the inflater's context, so inflated views and context users can
 * reach the component. The view model factory is wrapped for Hilt.
 */
package com.lanlenia.android.pizza.calnorix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.ViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import viewmodel.BaseViewModel;

/**
 * Base whose inject() targets CalnoRixDetailFragment. It wraps the context and inflater with the
 * component and injects fields on attach.
 */
public abstract class Hilt_CalnoRixDetailFragment<T extends BaseViewModel> extends ViewModelFragment<T> implements GeneratedComponentManager<Object>{
  /**
   * Built once by initializeContext() and never cleared, so it keeps wrapping the first attach's
   * context.
   */
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken when the wrapper is built; getContext() relies on it once the base context has
      // become null.
      hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Creates a new component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    // Outer test skips the lock after creation; inner test keeps racing threads from creating two
    // managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CalnoRixDetailFragmentInjector) generatedComponent()).inject(((CalnoRixDetailFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, a null base context and a false flag give null; after detach the old wrapper
    // is returned only if the flag was true.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before anything asks for the context; both overloads may run, and the
    // guards make the repeat a no-op.
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so views inflated for this fragment can reach its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Since contextWrapper is never reset, a later attach to another activity fails this check and
    // throws.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
    inject();
  }
}
