/*
 * Hooks the activity into Hilt injection. The constructor registers a context listener, and when
 * it fires, injectActivity asks the lazily built component for the matching injector and fills the
 * activity's fields once. The ViewModel factory wraps the base class's default factory so the same
 * component can supply ViewModels.
 */
package com.lanlenia.android.benefits.addfriendbenefit;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

/** Hilt class generated for {@link com.lanlenia.android.benefits.addfriendbenefit.AddFriendBenefitActivity}. */
public abstract class Hilt_AddFriendBenefitActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the double-checked creation in componentManager makes a fully built manager
   * visible to other threads.
   */
  private volatile ActivityComponentManager activityComponentManager;
  private final Object componentLock = new Object();
  /**
   * Set to true before injecting, so a repeated context callback skips a second injection.
   */
  private boolean injected = false;

  /**
   * Registration happens at construction so the listener is in place before the activity's context
   * becomes available.
   */
  Hilt_AddFriendBenefitActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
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
        this,  super.getDefaultViewModelProviderFactory());  }

  /**
   * Double-checked locking: the unlocked read skips the lock once the manager exists, and the
   * second check inside the lock keeps two racing threads from both creating one.
   */
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Protected so a subclass can supply a different manager; componentManager calls it at most once
   * per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((AddFriendBenefitActivityInjector) generatedComponent()).injectActivity((AddFriendBenefitActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
