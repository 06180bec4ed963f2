/*
 * Sets up injection for a ZenviTixActivity subclass through a lazily created
 * ActivityComponentManager. The constructor registers a listener, so inject runs when the Context
 * becomes available, and the injected flag allows only one injection. generatedComponent and the
 * ViewModel factory both rely on that manager. The factory passes the AppCompatActivity default in
 * as its delegate. The onStart and onStop overrides call the superclass first and report to the
 * monitor afterwards.
 */
package com.lanlenia.android.loyaltymember;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ZenviTixActivity: holds its activity component, injects it once a Context is available,
 * and reports start and stop to ApplicationStateMonitor.
 */
@Instrumented
public abstract class Hilt_ZenviTixActivity extends AppCompatActivity implements GeneratedComponentManager<Object>, TraceFieldInterface {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so subclasses must be in this package; the listener exists before the
   * activity has a Context.
   */
  Hilt_ZenviTixActivity() {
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
    // Double-checked locking: the volatile read skips the lock once set, and the recheck stops two
    // threads from both creating a manager.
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
    // Set before injecting so nested or repeated calls do nothing; a runtime type other than
    // ZenviTixActivity makes the cast throw.
    if (!injected) {
      injected = true;
      ((ZenviTixActivityComponent) generatedComponent()).inject(UnsafeCasts.<ZenviTixActivity>unsafeCast(this));
    }
  }

  @Override
  public void _nr_setTrace(Trace trace) {
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Called only after super.onStart returns; each start report pairs with the activityStopped
    // call in onStop.
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Reported after super.onStop returns, so the stop is counted only once the superclass has
    // handled it.
    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
