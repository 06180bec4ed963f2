/*
 * Extends the chat UI Presenter over BaseView with setters for config, visibility and an integer
 * index.
 */
package presenter;

import com.salesforce.android.chat.ui.views.BaseView;

import com.salesforce.android.chat.ui.presenter.Presenter;

import com.salesforce.android.chat.ui.presenter.PresenterConfig;

public interface PresenterContract extends Presenter<BaseView> {

  void setConfig(PresenterConfig config);

  void setActive(boolean visible);

  void setIndex(int index);
}
