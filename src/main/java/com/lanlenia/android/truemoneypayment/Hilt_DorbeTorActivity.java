/*
 * Base class that gives the activity Hilt field injection. The constructor adds a listener so the
 * first context-available callback injects fields through the component from a lazily built
 * component manager. View models are served by a factory wrapped around the superclass default.
 */
package com.lanlenia.android.truemoneypayment;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects DorbeTorActivity once its context is available. The cast in injectIfNeeded requires
 * this object to be a DorbeTorActivity instance.
 */
public abstract class Hilt_DorbeTorActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published inside the lock is fully visible to the unlocked null
   * check in componentManager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeated context callback injects only once.
   */
  private boolean injected = false;

  Hilt_DorbeTorActivity() {
    super();
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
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

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked: the second null test stops two racing threads from each building a
      // manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((DorbeTorActivityInjector) generatedComponent()).injectActivity((DorbeTorActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
