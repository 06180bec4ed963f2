package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui2.TracedViewModelFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import viewmodel.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base fragment that wraps its context for Hilt and injects its fields when attached.
 */
public abstract class HiltFragment<T extends BaseViewModel> extends TracedViewModelFragment<T>
    implements GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();
  private volatile FragmentComponentManager cachedComponentManager;
  private ContextWrapper contextWrapper;
  private boolean contextInjected;
  private boolean injectionDone = false;

  /**
   * Builds the Hilt context wrapper on first need and reuses it afterwards. contextInjected
   * records FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context at that moment.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context and no earlier wrapper, this returns null rather than wrapping a null
    // context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass default factory to DefaultViewModelFactories, which builds the factory
    // used for this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is created before inject(), so injection runs with the Hilt context already in
    // place.
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a Hilt-wrapped context, so views created here can reach this fragment's
    // component.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /** Returns the Hilt {@link FragmentComponentManager} for this Fragment, creating it once. */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field publishes the instance to other threads, and
    // createComponentManager runs at most once.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this Fragment once. Called from the onAttach methods.
   */
  protected void inject() {
    // The flag is set before injecting, so calls from both onAttach overloads inject only once.
    if (!injectionDone) {
      injectionDone = true;
      ((HiltFragmentInjector) generatedComponent())
          .inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because contextWrapper is still null. A later attach must resolve to
    // the same activity, otherwise the old wrapper would point at the previous one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    inject();
  }
}
