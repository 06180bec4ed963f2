/*
 * Base for pending checkout fragments that ties them into Hilt. On attach it wraps the host
 * context, then injects the fragment once, using the component from a lazily built
 * FragmentComponentManager that also backs generatedComponent. getContext and the layout inflater
 * hand out wrappers bound to this fragment, so lookups made through them reach this fragment's
 * component. The default view model factory is routed through Hilt. Each onAttach overload calls
 * ensureContextWrapper first and inject second.
 */
package com.lanlenia.android.checkout.pending;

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

import viewmodel.BaseViewModel;

import app.ui2.ViewModelFragment;

public abstract class HiltCheckoutPendingFragmentBase<T extends BaseViewModel> extends ViewModelFragment<T>
    implements GeneratedComponentManager {
  /**
   * Set only inside ensureContextWrapper when still null and never reset, so after detach it keeps
   * wrapping the first host's context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stores whether the getContext fix is disabled for the host context; getBaseContext uses it to
   * decide whether a detached fragment still returns the wrapper.
   */
  private boolean isHiltContext;

  /**
   * Volatile so a non-null value read outside the lock always refers to a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps inject from injecting twice when both onAttach overloads reach it.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Gets the FragmentComponentManager which is scoped to the fragment.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the lock is only taken while no manager exists, and the second check
    // stops two threads that raced past the first from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the FragmentComponentManager.
   *
   * <p>Override this method to provide a custom ComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject the Fragment when the Fragment is attached to an Activity.
   */
  protected void inject() {
    if (!injected) {
      // Because the flag flips before the injector runs, an injection that throws is not repeated
      // on a later attach.
      injected = true;
      CheckoutPendingFragmentInjector injector = (CheckoutPendingFragmentInjector) generatedComponent();
      injector.inject((CheckoutPendingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    return getBaseContext();
  }

  // Returns null while detached unless the getContext fix is disabled.
  private Context getBaseContext() {
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's fragment factory, which then creates this fragment's
    // view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before inject, so from here on getContext returns it.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the inflater's context so views inflated for this fragment resolve this fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach passes only when it targets the activity the existing wrapper was built for;
    // attaching to another activity fails the check.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }
}
