/*
 * Base activity that injects its subclass from a lazily built activity component. The constructor
 * registers a context-available listener, so injection runs once the activity has a context. The
 * injected flag makes later inject calls no-ops. Both generatedComponent and the default view
 * model factory use one component manager, which is created once under a lock. The factory wraps
 * the superclass factory so the component can supply view models.
 */
package com.lanlenia.android.cart;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CartActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Assigned only under componentManagerLock; volatile so the unlocked first read sees a fully
   * built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_CartActivity() {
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
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated call, or one made during injection, does not inject
      // twice.
      injected = true;
      ((CartActivityInjector) generatedComponent()).injectCartActivity((CartActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
