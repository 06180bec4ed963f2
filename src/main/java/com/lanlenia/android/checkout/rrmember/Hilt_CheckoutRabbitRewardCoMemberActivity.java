/*
 * Base for CheckoutRabbitRewardCoMemberActivity that injects it through Hilt. The constructor
 * registers a context-available listener. When that listener fires, inject pulls the component
 * from an ActivityComponentManager that is created lazily and also backs generatedComponent, then
 * injects this activity a single time. The default view model factory is wrapped in Hilt's
 * activity factory, so view models can be built by Hilt.
 */
package com.lanlenia.android.checkout.rrmember;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckoutRabbitRewardCoMemberActivity extends BaseActivity
    implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked null check in getComponentManager never returns a manager whose
   * construction is still in progress.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to a single run, even if the context-available listener fires more than once.
   */
  private boolean injected = false;

  Hilt_CheckoutRabbitRewardCoMemberActivity() {
    super();
    // Registering in the constructor makes injection happen as soon as the activity's context is
    // available, with no call needed from subclasses.
    registerContextListener();
  }

  private void registerContextListener() {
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Gets the ActivityComponentManager which provides the ActivityComponent.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: only callers that find no manager take the lock, and the inner check
    // keeps racing threads from creating two.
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
   * Creates the ActivityComponentManager.
   *
   * <p>Override this method to provide a custom ActivityComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set ahead of the injector call, so an injection that throws is not attempted again.
      injected = true;
      CheckoutRabbitRewardCoMemberActivityInjector injector = (CheckoutRabbitRewardCoMemberActivityInjector) generatedComponent();
      injector.inject((CheckoutRabbitRewardCoMemberActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
