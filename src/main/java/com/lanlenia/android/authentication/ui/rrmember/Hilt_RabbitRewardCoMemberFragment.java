/*
 * Connects RabbitRewardCoMemberFragment to a Hilt fragment component. On attach, it wraps the host
 * context once and then injects the subclass through a component that a FragmentComponentManager
 * creates lazily. getContext and the layout inflater hand out wrappers bound to this fragment.
 * Because the injected flag and the wrapper are each set only once, running both onAttach
 * overloads repeats no work. Default ViewModels come from Hilt's fragment factory, with the base
 * factory as its fallback.
 */
package com.lanlenia.android.authentication.ui.rrmember;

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
public abstract class Hilt_RabbitRewardCoMemberFragment extends Fragment implements
        GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Wrapper around the host context. It stays null until the first attach or getContext call and
   * is not replaced afterwards.
   */
  private ContextWrapper context;

  private boolean disableContextFallback;

  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Lets inject run once even when both onAttach overloads are called on the same attach.
   */
  private boolean injected;

  Hilt_RabbitRewardCoMemberFragment() {
    injected = false;
  }

  Hilt_RabbitRewardCoMemberFragment(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = context;
    // If a wrapper already exists, the new activity must be the one that wrapper was built from. A
    // fragment reattached to another activity fails here instead of keeping a component tied to
    // the old one.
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
      // Read only once, from the first attached context. It decides what getContext returns after
      // the base context becomes null.
      disableContextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach, the base context is null. Unless the fallback is disabled, this returns null
    // rather than the wrapper kept from the last attach.
    if (super.getContext() == null && !disableContextFallback) {
      return null;
    }

    initializeComponentContext();

    return context;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // Views inflated by this fragment get a context tied to its component rather than the bare
    // host context.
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
      // Set before injecting so a nested call cannot inject twice. The cast assumes this object is
      // a RabbitRewardCoMemberFragment.
      injected = true;
      ((RabbitRewardCoMemberFragment_GeneratedInjector) generatedComponent()).inject((RabbitRewardCoMemberFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void _nr_setTrace(Trace nr_trace) {}
}
