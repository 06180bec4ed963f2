/*
 * Adds field injection to the settings activity. The constructor registers a listener that calls
 * inject() once a context is available. inject() gets the component from a lazily built
 * ActivityComponentManager and passes the SettingsActivity instance to SettingsActivityInjector.
 * The view model factory is wrapped so Hilt can build its view models.
 */
package com.lanlenia.android.more.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SettingsActivity extends BaseActivity implements  GeneratedComponentManager<Object> {
  /**
   * Built on first use by getComponentManager(); volatile so a thread that skips the lock still
   * sees a fully assigned reference.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_SettingsActivity() {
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
    // Hilt's factory serves the view models it knows and falls back to the superclass default for
    // the rest.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer test avoids the lock once set, the inner one stops two
    // threads from each creating a manager.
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
    // A repeated call, for example a second context-available event, finds the flag set and does
    // nothing.
    if (!injected) {
      injected = true;
      ((SettingsActivityInjector) generatedComponent()).inject(((SettingsActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
