/*
 * Base application that owns the app-wide Dagger component. A supplier builds DaggerAppComponent
 * around an ApplicationContextModule for this application, and an ApplicationComponentManager
 * holds the result. onCreate injects the PizzaApplication through the component cast to
 * ApplicationInjector.
 */
package com.lanlenia.android.common;

import androidx.multidex.MultiDexApplication;

import app.common.ApplicationInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PizzaApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {
    /**
     * The manager calls this supplier when the component is first requested, not when the field is
     * initialised.
     */
    private final ApplicationComponentManager componentManagerHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_PizzaApplication.this)).build();
        }
    });

    public final ApplicationComponentManager componentManagerHolder() {
        return this.componentManagerHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerHolder().generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).inject((PizzaApplication) UnsafeCasts.unsafeCast(this));
        // Runs after the injection above, so code reached from super.onCreate already sees the
        // injected fields.
        super.onCreate();
    }
}
