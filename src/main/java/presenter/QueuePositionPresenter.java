/*
 * Presenter that tracks the queue position and estimated wait time and shows one of them on an
 * attached QueuePositionView; the display mode from the dependencies picks which. onCreate seeds
 * both values from the shared presenter state, and the QueueStatusListener callbacks keep them
 * current. attach shows the current value and adds this presenter to the presenter state's queue
 * presenters, which detach undoes.
 */
package presenter;

import com.salesforce.android.chat.ui.presenter.PresenterComponent;

import com.salesforce.android.chat.ui.presenter.QueueStatusListener;

import java.util.Objects;

import com.salesforce.android.chat.ui.views.BaseView;
import com.salesforce.android.chat.ui.views.QueuePositionView;

import com.salesforce.android.chat.ui.presenter.PresenterBuilder;

import com.salesforce.android.chat.ui.presenter.PresenterConfig;

import com.salesforce.android.chat.ui.presenter.QueueDisplayMode;

public class QueuePositionPresenter implements PresenterContract, QueueStatusListener {
  private QueuePositionView view;
  private final PresenterComponent dependencies;
  /**
   * Both start at -1 and stay so until onCreate or a callback sets them, so an earlier attach
   * shows -1.
   */
  private int position = -1;
  private int estimatedWaitTime = -1;

  @Override
  public void onPositionChanged(int position) {
    this.position = position;
    // Values are stored even when nothing is shown. With mode Position,
    // onEstimatedWaitTimeChanged(120, 3) updates position to 3 without drawing, and a later attach
    // then shows position 3.
    if (view != null && dependencies.getDisplayMode() == QueueDisplayMode.Position) {
      view.showPosition(this.position);
    }
  }

  @Override
  public void onEstimatedWaitTimeChanged(int estimatedWaitTime, int position) {
    this.estimatedWaitTime = estimatedWaitTime;
    this.position = position;
    if (view != null && dependencies.getDisplayMode() == QueueDisplayMode.EstimatedWaitTime) {
      view.showEstimatedWaitTime(this.estimatedWaitTime, this.position);
    }
  }

  /**
   * Both getters read through to the dependencies on each call rather than caching.
   */
  public int getQueueLength() {
    return dependencies.getQueueLength();
  }

  public int getWaitTimeLimit() {
    return dependencies.getWaitTimeLimit();
  }

  public void attach(BaseView view) {
    this.view = (QueuePositionView) view;
    if (dependencies.getDisplayMode() == QueueDisplayMode.EstimatedWaitTime) {
      this.view.showEstimatedWaitTime(estimatedWaitTime, position);
    } else {
      this.view.showPosition(position);
    }
    // Registration follows the initial show, and detach removes it before dropping the view.
    dependencies.getPresenterState().addQueuePresenter(this);
  }

  public void detach(BaseView view) {
    dependencies.getPresenterState().removeQueuePresenter(this);
    this.view = null;
  }

  @Override
  public void onCreate() {
    this.position = dependencies.getPresenterState().getPosition();
    this.estimatedWaitTime = dependencies.getPresenterState().getEstimatedWaitTime();
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public void setActive(boolean visible) {
  }

  @Override
  public void setIndex(int index) {
  }

  @Override
  public void setConfig(PresenterConfig config) {
  }

  private QueuePositionPresenter(QueuePositionPresenterBuilder builder) {
    this.dependencies = builder.dependencies;
  }

  public static class QueuePositionPresenterBuilder implements PresenterBuilder<PresenterContract> {
    private PresenterComponent dependencies;

    @Override
    public PresenterContract build() {
      Objects.requireNonNull(dependencies);

      return new QueuePositionPresenter(this);
    }

    @Override
    public QueuePositionPresenterBuilder setDependencies(PresenterComponent dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    // Key under which this presenter is registered
    @Override
    public int getKey() {
      return 3;
    }
  }
}
