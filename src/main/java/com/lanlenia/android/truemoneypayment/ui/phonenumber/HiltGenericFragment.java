/*
 * Base for a view-model fragment that joins Hilt when attached: it builds a context wrapper bound
 * to this fragment, then injects the subclass once through the generated component. The component
 * manager is created lazily and cached, and generatedComponent() reads through it, so injection,
 * the view-model factory and layout inflation all use one component.
 */
package com.lanlenia.android.truemoneypayment.ui.phonenumber;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.ui2.TracedViewModelFragment;
import viewmodel.BaseViewModel;

public abstract class HiltGenericFragment<T extends BaseViewModel> extends TracedViewModelFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * Built once, on the first attach or getContext call, and then reused; onAttach(Activity)
     * compares its activity with any new host.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentCache;
    /**
     * Set from the Hilt flag when the wrapper is built; when true, getContext keeps returning the
     * cached wrapper after the host context becomes null.
     */
    private boolean contextReady;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when an earlier attach built a wrapper for a different
        // activity, as when one instance is attached again to a new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        injectIfNeeded();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the flag left contextReady false;
        // otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        super.onGetLayoutInflater(savedInstanceState),
                        this
                )
        );
    }

    // Double-checked locking so the component manager is created only once.
    public final FragmentComponentManager componentManager() {
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = createComponentManager();
                }
            }
        }
        return componentCache;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's dependencies on the first attach only.
    protected void injectIfNeeded() {
        if (!injectionDone) {
            // The flag is set before injecting, so the second attach overload cannot inject again
            // and a failed injection is not retried. The instance must be a
            // ReminderWalletDialogFragment, or the cast throws ClassCastException.
            injectionDone = true;
            ((GenericFragment_GeneratedInjector) generatedComponent())
                    .injectFragment((ReminderWalletDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

}
