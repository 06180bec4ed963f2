/*
 * Lets an AppCompatActivity subclass receive its dependencies and report its start and stop to
 * ApplicationStateMonitor. A context-available listener added in the constructor calls inject().
 * inject() takes the component from a lazily created ActivityComponentManager, casts it to
 * SplashActivityInjector and injects the SplashActivity at most once. generatedComponent() and the
 * default ViewModel factory use that same manager.
 */
package com.lanlenia.android.splashscreen;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, TraceFieldInterface {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SplashActivity() {
    // Added at construction so the listener exists before the activity receives its first context.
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The field is checked again under the lock, so two threads racing on the first call
          // still build one manager; volatile publishes it to later readers.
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
      // Set before the call so re-entry skips injection; a component that does not implement
      // SplashActivityInjector fails the cast with ClassCastException.
      injected = true;
      ((SplashActivityInjector) generatedComponent()).injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void _nr_setTrace(Trace trace) {
  }

  @Override
  protected void onStart() {
    super.onStart();
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Called after super.onStop(), matching the activityStarted() call made in onStart.
    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
