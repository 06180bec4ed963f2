/*
 * Injects a LoyaltyLinkSuccessFragment subclass through a FragmentComponentManager that each
 * instance creates lazily. Either onAttach overload runs super.onAttach, then initializeContext,
 * then inject. That order matters because the wrapper is built from super.getContext(), which is
 * set only after the superclass attach. getContext and onGetLayoutInflater return contexts wrapped
 * around this fragment, so lookups through them resolve against its component. Repeat attaches add
 * nothing: the wrapper is built only while null, and inject checks its flag first.
 */
package com.lanlenia.android.loyaltymember;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for LoyaltyLinkSuccessFragment: wraps its Context so injection and inflated views reach the
 * fragment component, and injects once on attach.
 */
@Instrumented
public abstract class HiltLoyaltyMemberFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
  /**
   * Built on the first attach and reused after that; onAttach(Activity) compares its activity with
   * the new host to catch a second activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stays false until initializeContext first runs, so before any attach getContext returns null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile, so a thread reading it outside the lock sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltLoyaltyMemberFragment() {
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null, so this returns null unless the fix is
    // disabled, in which case the cached wrapper is still returned.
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

  /**
   * Creates the ComponentManager.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked: the lock is taken only while the field is null, and the inner check keeps
    // two racing threads from each storing a manager.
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

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Requires this to be a LoyaltyLinkSuccessFragment and the component to implement
   * LoyaltyMemberFragmentComponent; otherwise a ClassCastException is thrown.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant or repeated call does nothing and a failed injection
      // is not tried again.
      injected = true;
      ((LoyaltyMemberFragmentComponent) generatedComponent()).inject(UnsafeCasts.<LoyaltyLinkSuccessFragment>unsafeCast(this));
    }
  }


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    Context context = contextWrapper;
    // A first attach passes because the wrapper is still null; a later attach passes only if the
    // wrapper's activity is the same object as the new one.
    Preconditions.checkState(
        context == null
            || FragmentComponentManager.findActivity(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public void _nr_setTrace(Trace trace) {
  }
}
