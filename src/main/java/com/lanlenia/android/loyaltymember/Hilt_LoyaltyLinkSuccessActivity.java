/*
 * Injects a LoyaltyLinkSuccessActivity subclass through a lazily created ActivityComponentManager.
 * The constructor adds a context-available listener, so injection waits until the activity has a
 * Context. The injected flag makes every call after the first a no-op. generatedComponent and the
 * ViewModel factory both draw on the same manager and the inherited default factory.
 */
package com.lanlenia.android.loyaltymember;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoyaltyLinkSuccessActivity extends BaseActivity implements
        GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Subclasses must be in this package because the constructor is package-private; the listener is
   * added before any Context exists.
   */
  Hilt_LoyaltyLinkSuccessActivity() {
    addContextListener();
  }

  private void addContextListener() {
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the ComponentManager.
   */
  public final ActivityComponentManager componentManager() {
    // Double-checked on the volatile field, so only the first caller builds the manager and others
    // reuse it.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager(
  ) {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Flag set before the call; a non-LoyaltyLinkSuccessActivity instance or a component without
    // this interface fails the cast.
    if (!injected) {
      injected = true;
      ((LoyaltyLinkSuccessActivityComponent) generatedComponent()).inject(UnsafeCasts.<LoyaltyLinkSuccessActivity>unsafeCast(this));
    }
  }
}
