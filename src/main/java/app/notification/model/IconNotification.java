/*
 * Notification item with a fixed id, icon and date and an enabled flag that can change.
 */
package app.notification.model;

import java.util.Date;

import android.graphics.drawable.Icon;

import com.salesforce.android.chat.ui.model.NotificationItem;

public class IconNotification implements NotificationItem {
  private final String id;
  private final Icon icon;
  private final Date date;
  /**
   * Starts true; only setEnabled changes it.
   */
  private boolean enabled = true;

  public IconNotification(String id, Icon icon, Date date) {
    this.id = id;
    this.icon = icon;
    this.date = date;
  }

  @Override
  public Date getDate() {
    return date;
  }

  @Override
  public String getId() {
    return id;
  }

  public Icon getIcon() {
    return icon;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
