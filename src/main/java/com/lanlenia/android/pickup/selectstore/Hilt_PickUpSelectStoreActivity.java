/*
 * Adds field injection to the store-selection activity. The constructor registers a listener that
 * calls inject() once a context is available. inject() gets the component from a lazily built
 * ActivityComponentManager and passes the PickUpSelectStoreActivity instance to
 * PickUpSelectStoreActivityInjector. The view model factory is wrapped so Hilt can build its view
 * models.
 */
package com.lanlenia.android.pickup.selectstore;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_PickUpSelectStoreActivity extends BaseActivity implements  GeneratedComponentManager<Object> {
  /**
   * Assigned lazily by getComponentManager(); volatile so readers outside the lock see a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_PickUpSelectStoreActivity() {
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
    // View models Hilt knows come from its factory; any other falls back to the superclass
    // default.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking keeps creation to one manager while avoiding the lock after the first
    // call.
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
    // Set before injecting, so a repeated inject() call does nothing.
    if (!injected) {
      injected = true;
      ((PickUpSelectStoreActivityInjector) generatedComponent()).inject(((PickUpSelectStoreActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
