package com.lanlenia.android.authentication.ui.rrmember;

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

import gr.b_2;
import gr.c_2;
import gr.d_2;

/**
 * Wraps the host context for dependency injection and injects fields once per instance.
 */
@Instrumented
public abstract class Hilt_RabbitRewardCoMemberFragment extends Fragment implements
        b_2, TraceFieldInterface {
  private ContextWrapper context;

  private boolean disableContextFallback;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected;

  Hilt_RabbitRewardCoMemberFragment() {
    injected = false;
  }

  Hilt_RabbitRewardCoMemberFragment(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = context;
    // True on the first attach, or when the saved wrapper came from this same activity. The
    // wrapper is never rebuilt, so a different activity would see a stale one.
    c_2.c(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();

    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // super.onAttach may already have run the Activity overload. Both steps are guarded, so
    // repeating them is harmless.
    initializeComponentContext();

    inject();
  }

  private void initializeComponentContext() {
    // Built once from the first base context, and the fallback flag is fixed at the same moment.
    if (context == null) {
      context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFallback = br.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableContextFallback) {
      return null;
    }

    initializeComponentContext();

    return context;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object b() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The volatile field lets other threads see a fully built manager, and the lock limits
    // creation to one.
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RabbitRewardCoMemberFragment_GeneratedInjector) b()).inject((RabbitRewardCoMemberFragment) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return er.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void _nr_setTrace(Trace nr_trace) {}
}
