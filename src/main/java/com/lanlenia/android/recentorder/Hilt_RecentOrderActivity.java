package com.lanlenia.android.recentorder;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for RecentOrderActivity; it injects from the context-available callback.
 */
public abstract class Hilt_RecentOrderActivity extends BaseActivity implements gr.b_2 {
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * The listener is registered during construction so it is ready before the context becomes
     * available.
     */
    Hilt_RecentOrderActivity() {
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
     * The volatile field plus the lock ensure a single manager is created and safely published
     * across threads.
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
     * The flag is set first, so repeated or nested calls never inject twice, and a thrown
     * injection is not retried.
     */
    protected void injectActivity() {
        if (!injected) {
            // The cast fails unless b() implements RecentOrderActivityInjector and gr.d_2.a(this)
            // is a RecentOrderActivity.
            injected = true;
            ((RecentOrderActivityInjector) b()).injectRecentOrderActivity( (RecentOrderActivity) gr.d_2.a(this));
        }
    }

}
