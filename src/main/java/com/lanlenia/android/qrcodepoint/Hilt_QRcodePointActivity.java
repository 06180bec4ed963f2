package com.lanlenia.android.qrcodepoint;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseLifeCycleActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.BaseViewModel;

/**
 * Base for QRcodePointActivity; T is passed through to BaseLifeCycleActivity, and injection
 * happens when the context becomes available.
 */
public abstract class Hilt_QRcodePointActivity<T extends BaseViewModel> extends BaseLifeCycleActivity<T> implements gr.b_2 {
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * The listener is registered during construction so it exists before the context-available
     * callback runs.
     */
    Hilt_QRcodePointActivity() {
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
     * Double-checked locking; the volatile field makes the finished manager visible to every
     * thread.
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
     * The flag is set first, so nested or repeated calls skip injection, and an injection that
     * throws is not attempted again.
     */
    protected void injectActivity() {
        if (!injected) {
            // The component must implement QRcodePointActivityInjector and gr.d_2.a(this) must be
            // a QRcodePointActivity, or a cast fails.
            injected = true;
            ((QRcodePointActivityInjector) b()).injectQRcodePointActivity( (QRcodePointActivity) gr.d_2.a(this));
        }
    }

}
