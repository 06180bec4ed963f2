/*
 * Attaches a fragment to Hilt: each onAttach overload creates a fragment-bound context wrapper on
 * first use and then injects the subclass through the generated component. componentManager()
 * builds that component holder lazily under a lock, and generatedComponent(), the view-model
 * factory and the wrapped inflater all use it. getContext() returns the wrapper, so lookups
 * through the fragment's context reach this component.
 */
package com.lanlenia.android.truemoneypayment.ui.success;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Fragment base that injects its fields on attach, exposes its component through generatedComponent(), and hands
 * out a context wrapper bound to this fragment.
 */
@Instrumented
public abstract class HiltDorbeTorSuccessFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentCache;
    private boolean contextReady;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    /**
     * Package-private, so only subclasses in this package can call it.
     */
    HiltDorbeTorSuccessFragment() {
    }

    /**
     * Hands the layout id to Fragment, which inflates it as the default view.
     */
    HiltDorbeTorSuccessFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Only the first call creates the wrapper and reads the flag; later calls leave both
     * unchanged.
     */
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
        // Null only with no host context and the flag off; if contextReady is true, the wrapper
        // built earlier is still returned after the host is gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when the existing wrapper belongs to another activity, as
        // when a retained instance is attached to a recreated activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater from super is wrapped, so inflated views get a context tied to this
        // fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        super.onGetLayoutInflater(savedInstanceState), this
                )
        );
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    // Double-checked locking so the component manager is created only once.
    public final FragmentComponentManager componentManager() {
        // The field is volatile, so the unlocked first check never sees a half-built manager.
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
        // The flag is set before the call, so the second attach overload does nothing and a thrown
        // injection is not repeated. The instance must be a DorbeTorSuccessFragment, or the cast
        // throws ClassCastException.
        if (!injectionDone) {
            injectionDone = true;
            ((DorbeTorSuccessFragment_GeneratedInjector) generatedComponent())
                    .injectDorbeTorSuccessFragment((DorbeTorSuccessFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void _nr_setTrace(Trace trace) {
    }

}
