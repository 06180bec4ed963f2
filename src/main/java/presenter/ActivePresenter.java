/*
 * Presenter that keeps a config and a visibility flag and mirrors them onto an attached
 * ActiveView. onCreate reads the config from the shared presenter state and registers on the event
 * bus, and onDestroy unregisters, so the two calls must be paired. Each setter stores its value
 * and pushes it to the view only while a view is attached, which is why attach replays the stored
 * config and visibility.
 */
package presenter;

import com.salesforce.android.chat.ui.presenter.PresenterComponent;

import com.salesforce.android.chat.ui.presenter.EventBus;

import java.util.Objects;

import com.salesforce.android.chat.ui.views.ActiveView;
import com.salesforce.android.chat.ui.views.BaseView;

import com.salesforce.android.chat.ui.presenter.PresenterBuilder;

import com.salesforce.android.chat.ui.presenter.PresenterConfig;

public class ActivePresenter implements PresenterContract, EventBus.Observer {
  private final PresenterComponent dependencies;
  private ActiveView view;
  private boolean ready;
  private boolean visible;
  private PresenterConfig config;

  /**
   * The index is never stored. Even when ready makes isActive true, the index is dropped if no
   * view is attached, and a later attach does not receive it.
   */
  private void updateIndex(int index) {
    if (isActive()) {
      if (view != null) {
        view.updateIndex(index);
      }
    }
  }

  /**
   * Throws ClassCastException for any view that is not an ActiveView. If attach runs before
   * onCreate or setConfig, the view receives a null config.
   */
  public void attach(BaseView view) {
    // Cast from BaseView to ActiveView
    this.view = (ActiveView) view;
    // Set config and visibility for the view
    this.view.setConfig(config);
    this.view.setActive(visible);
  }

  public void detach(BaseView view) {
    // Ignores its argument and clears whichever view is attached.
    this.view = null;
  }

  // Active once marked ready or while a view is attached
  public Boolean isActive() {
    return ready || view != null;
  }

  @Override
  public void setConfig(PresenterConfig config) {
    this.config = config;
    if (view != null) {
      view.setConfig(config);
    }
  }

  @Override
  public void setReady(boolean ready) {
    this.ready = ready;
  }

  @Override
  public void onCreate() {
    this.config = dependencies.getPresenterState().getConfig();
    dependencies.getEventBus().register(this);
  }

  @Override
  public void onDestroy() {
    dependencies.getEventBus().unregister(this);
  }

  @Override
  public void setActive(boolean visible) {
    this.visible = visible;
    if (view != null) {
      view.setActive(visible);
    }
  }

  @Override
  public void setIndex(int index) {
    updateIndex(index);
  }

  private ActivePresenter(ActivePresenterBuilder builder) {
    this.dependencies = builder.dependencies;
    this.visible = false;
  }

  public static class ActivePresenterBuilder implements PresenterBuilder<PresenterContract> {
    private PresenterComponent dependencies;

    @Override
    public ActivePresenter build() {
      Objects.requireNonNull(dependencies);

      return new ActivePresenter(this);
    }

    @Override
    public ActivePresenterBuilder setDependencies(PresenterComponent dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    // Key under which this presenter is registered
    @Override
    public int getKey() {
      return 4;
    }
  }
}
