/*
 * Base class that adds Hilt injection to the member-card activity, keeping BaseLifeCycleActivity's
 * ViewModel type parameter. The constructor registers a context-available listener that calls
 * inject. inject takes the generated component from the lazily built ActivityComponentManager,
 * casts it to AddMemberCardActivityInjector and injects this activity once.
 * getDefaultViewModelProviderFactory lets Hilt's activity factory create ViewModels.
 */
package com.lanlenia.android.addmembercard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseLifeCycleActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import viewmodel.BaseViewModel;

public abstract class Hilt_AddMemberCardActivity<T extends BaseViewModel>
        extends BaseLifeCycleActivity<T>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock =
            new Object();

    /**
     * Set before the injector call, so additional context-available callbacks leave the activity
     * as it is.
     */
    private boolean injected = false;

    Hilt_AddMemberCardActivity() {
        super();
        // Injection waits for the listener because an activity has no context while it is being
        // constructed.
        setupInjectionListener();
    }

    private void setupInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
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
        // The superclass default factory goes to Hilt, and the returned factory is used instead.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // The volatile field and the locked recheck ensure that one manager is created, even if
        // the first calls race.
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
     * Creates the component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AddMemberCardActivityInjector) generatedComponent()).injectActivity((AddMemberCardActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
