/*
 * Gives this dialog a Hilt-aware context, layout inflater and ViewModel factory, so the
 * PopupViewModel returned by provideViewModel is built by Hilt. The context wrapper is created on
 * the first attach or getContext call and then reused. The component manager is created once,
 * under a lock. onAttach(Activity) checks that a second attach comes from the same activity the
 * cached wrapper was built for.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.main.popup.PopupViewModel;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of MainPopupDialogFragment: serves a wrapped context and Hilt's ViewModel factory (so its
 * PopupViewModel is built by Hilt). The subclass has no injected fields, so nothing is injected.
 */
@Instrumented
public abstract class BaseMainDialogFragment extends DialogFragment
    implements GeneratedComponentManagerHolder, TraceFieldInterface {
  private ContextWrapper contextWrapper;

  /**
   * Taken from the Hilt flag; when true, getContext keeps returning the cached wrapper even after
   * the fragment's own context becomes null.
   */
  private boolean usesHiltContext;

  /**
   * Volatile so a manager created on one thread is seen fully built on others; see
   * componentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  public abstract PopupViewModel provideViewModel();

  public abstract void onDismissAllowedChanged(boolean allowed);

  private void initContext() {
    // Built only once, so a later attach to another activity would keep the old wrapper;
    // onAttach(Activity) guards against that.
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
    // Detached and flag false: null, as a plain Fragment would return.
    if (super.getContext() == null && !usesHiltContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, so Hilt view models get their dependencies and other
    // view models fall back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked: the lock makes sure only one manager is ever created, even when two
      // threads race past the first null check.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A fragment retained across activity recreation fails here with IllegalStateException,
    // because its cached wrapper still points at the old activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // A fresh wrapper on each call, not the cached one, so views inflated here resolve against the
    // fragment's component context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void _nr_setTrace(Trace trace) {}
}
