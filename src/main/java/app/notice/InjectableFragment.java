/*
 * Base fragment that joins Hilt injection. It wraps its context so that lookups resolve through a
 * FragmentComponentManager, creates that manager lazily, and injects itself as an
 * AccountDeletionNoticeFragment through NoticeInjector. Attach first builds the context wrapper
 * and then injects, and the injected flag keeps a second attach from injecting again. getContext,
 * the layout inflater and the default ViewModel factory all go through Hilt's wrappers, so views
 * and ViewModels see the same component.
 */
package app.notice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.lanlenia.android.more.account.accountdeletionnotice.AccountDeletionNoticeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManagerInstance;
    private boolean injected = false;

    // Contextual initializers
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    @Override
    public Context getContext() {
        // When the base context is null, null is returned unless contextReady was set because the
        // get-context fix is disabled, in which case the earlier wrapper is still handed out.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views receive a Hilt-wrapped context, so they can reach the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    // Component initialization
    public final FragmentComponentManager getComponentManager() {
        // This is double-checked locking: the volatile field makes a manager published by one
        // thread visible to others, and the second check stops two threads from both creating one.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so the later attach callback skips a second
            // injection.
            injected = true;
            ((NoticeInjector) generatedComponent()).injectFragment(((AccountDeletionNoticeFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    // Contextual initializers (Activity)
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment attached again to a different activity fails here, because its existing
        // wrapper still points at the first activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        initContext();
        inject();
    }
}
