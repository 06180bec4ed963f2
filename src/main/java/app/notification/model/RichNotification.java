/*
 * Immutable feed entry with icon, title, description and date, all set once. It implements only
 * Timestamped through getDate, so unlike the NotificationItem entries it has no id.
 */
package app.notification.model;

import java.util.Date;

import com.salesforce.android.chat.ui.model.Timestamped;

/**
 * A feed entry with an icon, a title and a description.
 */
public class RichNotification implements Timestamped {
  /**
   * Kept as the String it was given; nothing here checks or converts it.
   */
  private final String icon;
  private final String title;
  private final String description;
  private final Date date;

  RichNotification(String icon, String title, String description, Date date) {
    this.icon = icon;
    this.title = title;
    this.description = description;
    this.date = date;
  }

  @Override
  public Date getDate() {
    return date;
  }

  public String getIcon() {
    return icon;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }
}
