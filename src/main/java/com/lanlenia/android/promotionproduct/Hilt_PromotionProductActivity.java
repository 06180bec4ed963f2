/*
 * Gives the activity subclass field injection through Hilt. A component manager is created lazily
 * on first request, and its component is cast to PromotionProductActivityInjector to inject this
 * activity. A context-available listener registered in the constructor triggers the injection
 * during creation, and the injected flag keeps it to one run per instance.
 */
package com.lanlenia.android.promotionproduct;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_PromotionProductActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked lock in getComponentManager shows other threads a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a repeated context-available callback, or an injection that
   * throws, is not run again.
   */
  private boolean injected = false;

  Hilt_PromotionProductActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    // Registered in the constructor so the listener is in place before creation dispatches the
    // context-available event.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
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
    // Hilt's factory builds the ViewModels it provides and hands any others to the default factory
    // from super.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The unlocked check avoids locking once the manager exists. The second check inside the lock
    // stops two threads from each creating one.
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
   * Creates the ActivityComponentManager.  Override to return something else.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PromotionProductActivityInjector) generatedComponent()).inject((PromotionProductActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
