/*
 * Adds field injection and lifecycle reporting to an activity that extends AppCompatActivity
 * directly. A context-available listener registered in the constructor calls injectActivity. That
 * method casts the lazily created component to RabbitMemberBindingActivityInjector and injects
 * this instance once. onStart and onStop report to the monitoring agent's ApplicationStateMonitor,
 * and the class implements TraceFieldInterface.
 */
package com.lanlenia.android.rabbit.ui.memberbinding;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

@Instrumented
public abstract class Hilt_RabbitMemberBindingWebViewActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object>, TraceFieldInterface {
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so subclasses must sit in this package; the listener is registered before
     * any context-available dispatch.
     */
    Hilt_RabbitMemberBindingWebViewActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models Hilt does not
        // create.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so only one manager is built across threads.
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag makes injection run once, however many times the listener fires.
        if (!injected) {
            // The cast throws unless the component implements RabbitMemberBindingActivityInjector
            // and dagger.hilt.internal.UnsafeCasts.unsafeCast(this) is a RabbitMemberBindingWebViewActivity.
            injected = true;
            ((RabbitMemberBindingActivityInjector) generatedComponent()).injectRabbitMemberBindingWebViewActivity( (RabbitMemberBindingWebViewActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public void _nr_setTrace(Trace trace) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called after super.onStart, so each start is reported once the activity has started.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors activityStarted, so each onStart report has a matching stop report.
        ApplicationStateMonitor.getInstance().activityStopped();
    }

}
