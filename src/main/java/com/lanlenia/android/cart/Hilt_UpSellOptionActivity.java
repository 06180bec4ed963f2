package com.lanlenia.android.cart;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import gr.b_2;
import gr.d_2;

public abstract class Hilt_UpSellOptionActivity extends BaseActivity implements b_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The listener is registered in the constructor so it is in place before any context becomes
   * available.
   */
  Hilt_UpSellOptionActivity() {
    addInjectionListener();
  }

  // Injects the activity as soon as a context becomes available.
  private void addInjectionListener() {
    addOnContextAvailableListener(new j.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object b() {
    return getComponentManager().b();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return er.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    // Double-checked locking on a volatile field: the manager is created at most once, and later
    // calls skip the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void inject() {
    // The flag is set before injecting, so a second context callback or a reentrant call does
    // nothing.
    if (!injected) {
      injected = true;
      ((UpSellOptionActivityInjector) b()).injectUpSellOptionActivity((UpSellOptionActivity) d_2.a(this));
    }
  }
}
