package com.lanlenia.android.promptpaypayment;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for LorviLinActivity; field injection is wired to the context-available callback instead
 * of onCreate.
 */
public abstract class Hilt_LorviLinActivity extends BaseActivity implements gr.b_2 {
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Registering here means the listener is in place before any context-available dispatch.
     */
    Hilt_LorviLinActivity() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new j.b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object b() {
        return getActivityComponentManager().b();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return er.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking; volatile on the field keeps other threads from seeing a partly built
     * manager.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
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

    /**
     * The flag is set before injecting, so a repeated or reentrant call is a no-op, and a failed
     * injection is not retried.
     */
    protected void injectActivity() {
        if (!injected) {
            // Throws ClassCastException unless b() implements LorviLinActivityInjector and
            // gr.d_2.a(this) is a LorviLinActivity.
            injected = true;
            ((LorviLinActivityInjector) b()).injectLorviLinActivity( (LorviLinActivity) gr.d_2.a(this));
        }
    }

}
