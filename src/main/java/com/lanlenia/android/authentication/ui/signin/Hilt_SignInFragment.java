/*
 * Connects SignInFragment to a Hilt fragment component. Attaching wraps the host context once and
 * then injects the subclass through a lazily created FragmentComponentManager. getContext and the
 * layout inflater return wrappers bound to this fragment. The injected flag and the set-once
 * wrapper stop a second onAttach overload from redoing that work. Default ViewModels come from
 * Hilt's fragment factory, which falls back to the base factory.
 */
package com.lanlenia.android.authentication.ui.signin;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class Hilt_SignInFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Context wrapper for this fragment. It is null until the first attach or getContext call and is
   * kept from then on.
   */
  private ContextWrapper context;

  private boolean disableContextFallback;

  /**
   * Volatile so that threads passing the unlocked check in componentManager see a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stops a second onAttach overload from injecting again.
   */
  private boolean injected;

  Hilt_SignInFragment() {
    injected = false;
  }

  Hilt_SignInFragment(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = context;
    // A fragment reattached to a different activity than the one its wrapper holds fails here,
    // because the wrapper and component would still point at the old activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();

    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initializeComponentContext();

    inject();
  }

  private void initializeComponentContext() {
    if (context == null) {
      context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Fixed at the first attach. It controls whether getContext keeps returning the old wrapper
      // once the base context is gone.
      disableContextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // The base context is null after detach. With the fallback enabled, callers get null instead
    // of the stale wrapper.
    if (super.getContext() == null && !disableContextFallback) {
      return null;
    }

    initializeComponentContext();

    return context;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // Wrapping the inflater gives inflated views a context bound to this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked before injecting, so a re-entrant call cannot inject twice. The cast relies on this
      // object being a SignInFragment.
      injected = true;
      ((SignInFragment_GeneratedInjector) generatedComponent()).inject((SignInFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void _nr_setTrace(Trace nr_trace) {}
}
