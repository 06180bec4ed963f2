/*
 * Lets a Fragment receive its dependencies through a lazily built FragmentComponentManager, and
 * hands out contexts that carry the fragment. Attachment drives the flow: either onAttach overload
 * first builds the context wrapper from the host context. inject() then casts the component to
 * SearchFragmentInjector and injects the SearchFragment at most once. getContext() returns that
 * wrapper, layout inflation gets its own wrapper, and onAttach(Activity) rejects reattachment to a
 * different activity.
 */
package com.lanlenia.android.search;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class Hilt_SearchFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_SearchFragment() {
  }

  // Returns null while detached unless the context fix is disabled.
  @Override
  public Context getContext() {
    // Example: before the first attach disableGetContextFix is still false, so a null host context
    // gives null; once attached with the fix disabled, a later detached call returns the wrapper
    // built on that first attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    // Built from the first host context only; the fix flag is read at the same moment and never
    // refreshed, so later attaches reuse both.
    if (contextWrapper == null) {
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
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Runs at most once per fragment, under the lock, after the volatile field is checked a
          // second time.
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
    // Both onAttach overloads run this pair. The wrapper null check and the injected flag make a
    // second run within one attach do nothing.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so views inflated for this fragment get a context that refers
    // back to it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Injects this fragment only once.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchFragmentInjector) generatedComponent()).injectSearchFragment((SearchFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper exists only after an earlier attach. Because the wrapper and the injected members
    // are never rebuilt, it must belong to this same activity, or checkState fails with this
    // message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void _nr_setTrace(Trace trace) {
  }
}
