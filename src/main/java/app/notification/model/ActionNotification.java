/*
 * Chat item that carries a date and a set of action options. dispatchAction hands the chosen
 * option and this item to the registered listener, and does nothing when none is set.
 */
package app.notification.model;

import java.util.Date;

import com.salesforce.android.chat.ui.model.Timestamped;

import com.salesforce.android.chat.core.model.ActionOptions;

public class ActionNotification implements Timestamped {

  public interface Listener {
    void onAction(ActionNotification notification, ActionOptions.Option action);
  }

  private final Date date;
  /**
   * Stored as given, so the caller's array is the one getActions returns.
   */
  private final ActionOptions.Option[] actions;
  private Listener listener;

  ActionNotification(Date date, ActionOptions.Option... actions) {
    this.date = date;
    this.actions = actions;
  }

  @Override
  public Date getDate() {
    return date;
  }

  public ActionOptions.Option[] getActions() {
    return actions;
  }

  /**
   * Replaces any earlier listener; null stops dispatch.
   */
  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void dispatchAction(ActionOptions.Option action) {
    if (listener != null) {
      listener.onAction(this, action);
    }
  }
}
