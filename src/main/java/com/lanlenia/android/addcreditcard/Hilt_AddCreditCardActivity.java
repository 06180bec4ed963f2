package com.lanlenia.android.addcreditcard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for AddCreditCardActivity. It builds the component lazily and injects the activity at most
 * once.
 */
public abstract class Hilt_AddCreditCardActivity
        extends BaseActivity
        implements gr.b_2 {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock =
            new Object();

    private boolean injected = false;

    Hilt_AddCreditCardActivity() {
        super();
        // Done in the constructor so the listener is in place before any context is available; the
        // callback then runs inject().
        setupInjectionListener();
    }

    private void setupInjectionListener() {
        addOnContextAvailableListener(new j.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object b() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return er.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock keeps creation to one instance.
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
            // Set before injecting so repeated callbacks do nothing. It stays true even if the
            // injection call throws.
            injected = true;
            ((AddCreditCardActivityInjector) b()).injectActivity((AddCreditCardActivity) gr.d_2.a(this));
        }
    }
}
