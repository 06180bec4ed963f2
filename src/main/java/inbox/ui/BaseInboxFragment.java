/*
 * Base of InboxFragment: it injects the fragment's dependencies from a Hilt fragment component and
 * hands out a context and layout inflater wrapped by FragmentComponentManager. Either onAttach
 * overload first builds the wrapped context, then injects through the component, which
 * componentManager() creates on first use and keeps. Injection runs at most once per instance.
 * View models get Hilt's default fragment factory wrapped around the inherited one.
 */
package inbox.ui;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import inbox.InboxFragmentInjector;

/**
 * Injects the fragment on attach and serves a wrapped context. The cast in injectFragment requires
 * an InboxFragment instance.
 */
@Instrumented
public abstract class BaseInboxFragment extends Fragment
    implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Built once, on the first attach or getContext call, then reused.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set together with the wrapper from the FragmentGetContextFix flag; when true, getContext still
   * returns the wrapper while super.getContext() is null.
   */
  private boolean usesHiltContext;

  /**
   * Volatile so the unlocked first check in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Lets only the first of the onAttach calls inject.
   */
  private boolean injected = false;

  BaseInboxFragment() {
    super();

  }

  BaseInboxFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !usesHiltContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the check inside the lock stops two threads from each creating a
   * manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A wrapper from an earlier attach must belong to this same activity; a fragment reattached to
    // another activity fails this check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context, so views it inflates see the component context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  protected void injectFragment() {
    // The flag is set before the call; the component must implement InboxFragmentInjector and this
    // must be an InboxFragment, or the casts throw.
    if (!injected) {
      injected = true;
      ((InboxFragmentInjector) generatedComponent()).injectFragment((InboxFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void _nr_setTrace(Trace trace) {}
}
