/*
 * Injects the inbox detail fragment and gives it a context wrapper bound to the fragment. Either
 * onAttach overload calls initContext, which builds the wrapper once from the host context and
 * records the get-context flag. Then injectFragment casts the lazily built component and injects
 * the concrete fragment a single time. getContext and the layout inflater expose wrapped contexts.
 * View models are created through the Hilt default factory, which wraps the fragment's own
 * default.
 */
package com.lanlenia.android.inbox.detail;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

@Instrumented
public abstract class InboxDetailBaseFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper baseContext;

  /**
   * Holds the flag result and can only be true once baseContext exists, because both are set
   * together.
   */
  private boolean contextChecked;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  InboxDetailBaseFragment() {
  }

  private void initContext() {
    // Runs once per instance: baseContext is never cleared, so a later attach keeps the first
    // wrapper.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment has no context unless the flag says otherwise.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    // With the flag disabled, a detached fragment still returns the wrapper built at its earlier
    // attach.
    initContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Both onAttach overloads may run for one attach; the injected flag turns the second call into
    // a no-op.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through this inflater get a context wrapper tied to this fragment rather than
    // the bare host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((InboxDetailFragmentComponent) generatedComponent()).injectFragment(((InboxDetailFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = baseContext;
    // This runs before initContext, so reattaching to a different activity fails the check instead
    // of silently keeping a wrapper around the old activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  @Override
  public void _nr_setTrace(Trace nrTrace) {
  }
}
