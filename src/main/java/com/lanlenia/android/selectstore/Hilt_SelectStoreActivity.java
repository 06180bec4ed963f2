/*
 * Lets a BaseActivity subclass receive its dependencies. A listener registered in the constructor
 * calls inject() once a context is available. inject() gets the component from the lazily created
 * ActivityComponentManager, casts it to SelectStoreActivityInjector and injects the
 * SelectStoreActivity at most once. The same manager serves generatedComponent() and the default
 * ViewModel factory.
 */
package com.lanlenia.android.selectstore;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SelectStoreActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SelectStoreActivity() {
    // Adding the listener here puts it in place before the activity's first context arrives.
    _init();
  }

  private void _init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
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
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    // A volatile read plus a second check under componentManagerLock, so createComponentManager()
    // runs once even when first calls race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager; subclasses may override it.
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects this activity only once.
  protected void inject() {
    if (!injected) {
      // Setting the flag first turns a nested inject() during injection into a no-op; the cast to
      // SelectStoreActivity requires this object to be one.
      injected = true;
      ((SelectStoreActivityInjector) generatedComponent()).injectSelectStoreActivity((SelectStoreActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
