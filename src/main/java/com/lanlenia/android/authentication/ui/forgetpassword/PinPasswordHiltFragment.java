/*
 * Injects a PinPasswordFragment subclass through a Hilt component when the fragment attaches to a
 * host. Both onAttach overloads create a component-aware context wrapper if none exists and then
 * call inject, which the injected flag restricts to one run. The component comes from a manager
 * built lazily under a lock. getContext and the layout inflater return the wrapped context, and
 * view models are created through Hilt's fragment factory.
 */
package com.lanlenia.android.authentication.ui.forgetpassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that wraps the component context and injects {@link PinPasswordFragment} on attach.
 */
@Instrumented
public abstract class PinPasswordHiltFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    /**
     * Set on the first attach or the first successful getContext call and never replaced;
     * onAttach(Activity) checks later hosts against it.
     */
    private ContextWrapper componentContext;
    /**
     * False until the wrapper exists, so getContext yields null before attach.
     */
    private boolean disableGetContext;
    /**
     * Volatile so the lock-free read in getComponentManager sees a complete manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped before injecting, so a second onAttach does not inject twice.
     */
    private boolean injected = false;

    /**
     * Does work only while the wrapper is null, so the first host context fixes the wrapper and
     * the flag.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a host context this returns null unless the host's flag turned the check off;
        // otherwise it returns the wrapper, creating it if absent.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: no lock is taken once the manager is set, and the second check
     * prevents a duplicate manager under contention.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Subclasses may override this; it runs at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * super.onAttach(context) calls the Activity overload when a host activity exists, so
     * injection usually happens there and the inject call below does nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * A new wrapper is made per call, so views inflated for this fragment see the component
     * context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Throws ClassCastException if the component does not implement the injector or this object is
     * not a PinPasswordFragment.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PinPasswordFragmentInjector) this.generatedComponent()).injectPinPasswordFragment((PinPasswordFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Package-private, so subclasses must live in this package.
     */
    PinPasswordHiltFragment() {
    }

    /**
     * Fragment's default onCreateView inflates the layout with this id.
     */
    PinPasswordHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If the fragment was first attached to activity A, the wrapper resolves to A, so
        // attaching it to activity B throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * Empty, so the trace argument is ignored.
     */
    @Override
    public void _nr_setTrace(Trace nr_trace) {}
}
