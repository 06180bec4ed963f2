/*
 * Lets a ViewModelFragment subclass, typed by its BaseViewModel, receive dependencies through a
 * lazily created FragmentComponentManager. Attaching wraps the host context once and then calls
 * inject(). inject() casts the component to TodayDealsDetailFragmentInjector and injects the
 * TodayDealsDetailFragment at most once. getContext() hands out the wrapper, inflation uses a
 * fragment-aware wrapper, and onAttach(Activity) refuses a different host activity.
 */
package com.lanlenia.android.todaydealsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui2.ViewModelFragment;
import viewmodel.BaseViewModel;

public abstract class Hilt_TodayDealsDetailFragment<T extends BaseViewModel> extends ViewModelFragment<T> implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private boolean injected = false;

  // Returns null while detached unless the context fix is disabled.
  @Override
  public Context getContext() {
    // Before any attach the flag is false, so a null host context gives null. After an attach that
    // read the fix as disabled, a detached call still returns the first wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Only the first host context is wrapped, and the fix flag is fixed at the same time for the
      // fragment's life.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to the fragment factory helper, whose result is used for
    // default ViewModel lookups on this fragment.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager; subclasses may override it.
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Shared with onAttach(Activity); repeats within one attach do nothing, because of the wrapper
    // null check and the injected flag.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater gets a context tied to this fragment, so views inflated here resolve through
    // the fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Injects this fragment only once.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TodayDealsDetailFragmentInjector) generatedComponent()).injectTodayDealsDetailFragment((TodayDealsDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes when the fragment is attached for the first time, or again to the same activity. A
    // different activity fails, since the wrapper and injected members are never rebuilt.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
