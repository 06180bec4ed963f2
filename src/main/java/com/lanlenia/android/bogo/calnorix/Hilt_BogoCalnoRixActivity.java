/*
 * Connects an activity to Hilt. The constructor registers a listener that calls inject once a
 * context is available. The component manager is created lazily under a lock, and Hilt's view
 * model factory is put in front of the default one. inject casts the generated component to
 * BogoCalnoRixActivityInjector and passes it this activity.
 */
package com.lanlenia.android.bogo.calnorix;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BogoCalnoRixActivity that holds its component manager and runs injection at most once per instance.
 */
public abstract class Hilt_BogoCalnoRixActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the unlocked first null check in componentManager sees a manager that another
   * thread has fully set.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The listener is registered
   * before any context exists, so it fires once the activity receives one.
   */
  Hilt_BogoCalnoRixActivity() {
    addInjectionListener();
  }

  // Injects the activity as soon as a context becomes available.
  private void addInjectionListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once a manager exists, and the inner
    // check stops two threads that both saw null from each creating one.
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
   * Protected so a subclass can supply a different manager; componentManager calls it only while
   * no manager is set.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a second context-available event, or a call
      // that re-enters inject, does nothing.
      injected = true;
      ((BogoCalnoRixActivityInjector) generatedComponent()).injectBogoCalnoRixActivity((BogoCalnoRixActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
