/*
 * Adds Hilt injection to the fragment. On attach, through either overload, it builds a context
 * wrapper around the host context and then injects once via the injector from the lazily created
 * component. The overridden getContext and onGetLayoutInflater return contexts wrapped with this
 * fragment, and the ViewModel factory wraps the parent's default.
 */
package com.lanlenia.android.benefits.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.ViewModelFragment;
import viewmodel.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt class generated for {@link com.lanlenia.android.benefits.detail.BenefitDetailFragment}. */
public abstract class Hilt_BenefitDetailFragment<T extends BaseViewModel>
extends
    ViewModelFragment<T> implements GeneratedComponentManagerHolder {

  /**
   * Created on the first attach and kept afterwards; the activity overload of onAttach checks
   * later hosts against it.
   */
  private ContextWrapper baseContext;
  /**
   * Taken from the host context at the same moment as baseContext. While it is false, a missing
   * host context makes getContext return null.
   */
  private boolean disableGetContextFix;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * Does nothing after the first successful call, so the wrapper keeps pointing at the first host
   * context.
   */
  private void initBaseContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The injected flag makes injection happen once even when both onAttach overloads run.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((BenefitDetailFragmentInjector) generatedComponent()).injectFragment((BenefitDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: on a fresh fragment with no host, super.getContext() is null and the flag is false,
    // so null comes back instead of a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initBaseContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,  super.getDefaultViewModelProviderFactory());  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initBaseContext();
    injectFragment();
  }

  /**
   * Rewraps the inflater's context with this fragment so inflated views receive the fragment-aware
   * context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reads the wrapper left by any earlier attach, before initBaseContext might create a new one.
    ContextWrapper wrappedActivity = baseContext;
    // Passes when no earlier wrapper exists or when that wrapper's activity is this activity;
    // attaching to a different activity fails here.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initBaseContext();
    injectFragment();
  }
}
