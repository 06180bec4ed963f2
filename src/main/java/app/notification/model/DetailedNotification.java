/*
 * Immutable feed entry: the id and date answer NotificationItem, the title has its own getter, and
 * all three are set once in the constructor.
 */
package app.notification.model;

import java.util.Date;

import com.salesforce.android.chat.ui.model.NotificationItem;

/**
 * A feed entry with a title.
 */
public class DetailedNotification implements NotificationItem {
  private final String id;
  private final String title;
  private final Date date;

  /**
   * Package-private, so only code in this package creates these entries.
   */
  DetailedNotification(String id, String title, Date date) {
    this.id = id;
    this.title = title;
    this.date = date;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public Date getDate() {
    return date;
  }

  public String getTitle() {
    return title;
  }
}
