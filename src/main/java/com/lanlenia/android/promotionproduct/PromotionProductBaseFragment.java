/*
 * Gives the fragment subclass field injection through Hilt and a context that resolves to its
 * component. On attach, the host context is wrapped once and cached. The lazily created component
 * is then cast to PromotionProductFragmentInjector to inject the fragment. getContext and the
 * layout inflater hand out wrapped contexts, and a reattach to a different activity is rejected.
 * Both onAttach overloads call the wrap and inject steps, but the null-checked wrapper and the
 * injected flag let each step run only once. Subclasses can also toggle the host activity's
 * loading view.
 */
package com.lanlenia.android.promotionproduct;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui2.ViewModelFragment;

import viewmodel.BaseViewModel;

public abstract class PromotionProductBaseFragment<T extends BaseViewModel>
    extends ViewModelFragment<T>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Kept after detach, so onAttach(Activity) can compare the activity it wraps with a new host.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context together with the wrapper. It stays false until the first attach.
   */
  private boolean disableGetContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so the second onAttach path skips injection and an injection
   * that throws is not retried.
   */
  private boolean injected = false;

  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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

  /**
   * Creates the component manager. This method can be overridden by wrapper classes.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PromotionProductFragmentInjector) generatedComponent()).inject((PromotionProductFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When detached with the flag off, this returns null, as a plain fragment would. With the flag
    // on, the cached wrapper is returned even after detach. The flag only becomes true once a
    // wrapper exists.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Runs first so that super.getContext() holds the host context to wrap. When the host has an
    // activity, the framework's onAttach(Context) calls the onAttach(Activity) override below,
    // which already wraps and injects, so the next two calls are then no-ops.
    super.onAttach(context);
    initializeContextWrapper();
    inject();
  }

  /**
   * Builds a new wrapper on every call around the inflater from super. It is separate from the
   * cached contextWrapper field.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflate views with the fragment's wrapped context.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper created earlier must belong to this same activity.
    ContextWrapper wrapper = contextWrapper;
    // Throws with this message when a cached wrapper's activity differs from the new host. On the
    // first attach the wrapper is null and the check passes.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContextWrapper();
    inject();
  }

  /**
   * Shows the host activity's loading view (every product screen sits in a BaseActivity).
   */
  protected void showLoading(boolean isLoading) {
    // Once detached, getActivity() is null, so the instanceof test fails and nothing happens. A
    // host of any other type is skipped the same way.
    if (getActivity() instanceof com.lanlenia.android.common.base.BaseActivity) {
      ((com.lanlenia.android.common.base.BaseActivity) getActivity()).setLoadingVisible(isLoading);
    }
  }
}
