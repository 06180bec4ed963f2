package presenter;

import views.BaseView;

import core.Presenter;

import configuration.PresenterConfig;

public interface PresenterContract extends Presenter<BaseView> {

  void setConfig(PresenterConfig config);

  /**
   * The visible flag decides whether the view is shown as active.
   */
  void setActive(boolean visible);

  void setIndex(int index);
}
