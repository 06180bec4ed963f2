package app.notification.model;

import java.util.Date;

import com.salesforce.android.chat.ui.model.NotificationItem;

/**
 * A feed entry with only an id and a time.
 */
public class BasicNotification implements NotificationItem {
  private final String id;
  private final Date date;

  BasicNotification(String id, Date date) {
    this.id = id;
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
}
