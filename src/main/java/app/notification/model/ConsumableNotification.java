/*
 * One-shot chat notification with consumable options. consume disables it, calls the listener once
 * with the chosen option and then drops the listener. setListener only takes effect while the item
 * is enabled, so a consumed item cannot be re-armed unless setEnabled(true) is called first.
 */
package app.notification.model;

import java.util.Date;

import com.salesforce.android.chat.ui.model.NotificationItem;

import com.salesforce.android.chat.core.model.ConsumableOptions;

public class ConsumableNotification implements NotificationItem {

  public interface Listener {
    void onConsume(ConsumableNotification notification, ConsumableOptions.Option action);
  }

  private final String id;
  private final String label;
  private final Date date;
  private final ConsumableOptions.Option[] actions;
  private Listener listener;
  /**
   * Starts enabled, so the first setListener is accepted.
   */
  private boolean enabled = true;

  ConsumableNotification(String id, String label, Date date, ConsumableOptions.Option... actions) {
    this.id = id;
    this.label = label;
    this.date = date;
    this.actions = actions;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public Date getDate() {
    return date;
  }

  public String getLabel() {
    return label;
  }

  public ConsumableOptions.Option[] getActions() {
    return actions;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setListener(Listener listener) {
    if (isEnabled()) {
      this.listener = listener;
    }
  }

  public void consume(ConsumableOptions.Option action) {
    // Disabled before the callback, so the listener already sees isEnabled false; after the
    // listener is cleared, a repeat consume still disables the item but notifies no one.
    setEnabled(false);
    if (listener != null) {
      listener.onConsume(this, action);
      listener = null;
    }
  }
}
