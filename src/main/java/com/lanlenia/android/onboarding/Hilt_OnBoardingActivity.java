/*
 * Adds field injection to the onboarding activity while keeping its view model type parameter. The
 * constructor registers a listener that calls inject() once a context is available. inject() gets
 * the component from a lazily built ActivityComponentManager and passes the OnBoardingActivity
 * instance to OnBoardingActivityInjector. The view model factory is wrapped so Hilt can build its
 * view models.
 */
package com.lanlenia.android.onboarding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseLifeCycleActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import viewmodel.BaseViewModel;

public abstract class Hilt_OnBoardingActivity<T extends BaseViewModel> extends BaseLifeCycleActivity<T> implements  GeneratedComponentManager<Object> {
  /**
   * Created lazily under componentLock; volatile makes the unlocked null test in
   * getComponentManager() see a complete assignment.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registering in the constructor ensures the listener exists before the activity's context is
   * attached.
   */
  Hilt_OnBoardingActivity() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the view models it knows and hands the others to the superclass
    // default factory.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The outer test skips locking once set; the inner test keeps two racing threads from both
    // creating a manager.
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
   * Creates a new component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Injection happens at most once even if inject() is reached again.
    if (!injected) {
      injected = true;
      ((OnBoardingActivityInjector) generatedComponent()).inject(((OnBoardingActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
