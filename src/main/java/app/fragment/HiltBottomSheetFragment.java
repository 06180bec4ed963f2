/*
 * Gives bottom sheet fragments Hilt injection. A single lazily created FragmentComponentManager
 * supplies the generated component, while getContext and onGetLayoutInflater return a Hilt context
 * wrapper. Each onAttach overload runs super first, builds the wrapper from the attached context,
 * then injects once by casting the component to SheetInjector. Later attaches reuse the first
 * wrapper.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {

    /**
     * Checked outside the lock in getComponentManager; volatile ensures another thread sees a
     * fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    // A non-volatile reference to the context wrapper created on demand. It is nullable and lazily
    // created.
    private ContextWrapper contextWrapper;
    private boolean parentContextValid;
    private final Object lock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag keeps injection to one run.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns null only when detached and the attach-time context failed
     * FragmentGetContextFix.isFragmentGetContextFixDisabled; otherwise the Hilt wrapper is returned, even after detach.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !parentContextValid) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must come after super.onAttach, since the wrapper is built from super.getContext(),
        // which is null before attach.
        ensureContextWrapper();
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SheetInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    private void ensureContextWrapper() {
        // Created only once; later attaches keep the first wrapper, so onAttach(Activity) verifies
        // it matches the new activity.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // Fails if a wrapper from an earlier attach belongs to a different activity; on the first
        // attach the wrapper is null and the check passes.
        Preconditions.checkState(
            contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so views inflated here receive the Hilt fragment context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check avoids locking once created, and the inner check
        // under the lock prevents two managers being built.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected so subclasses can override; getComponentManager calls it at most once.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }
}
