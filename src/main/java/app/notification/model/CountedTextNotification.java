/*
 * Notification item whose id and date are fixed while its text and count can change; count starts
 * at 0.
 */
package app.notification.model;

import java.util.Date;

import com.salesforce.android.chat.ui.model.NotificationItem;

public class CountedTextNotification implements NotificationItem {
  private final String id;
  private final Date date;
  private CharSequence text;
  private int count = 0;

  public CountedTextNotification(String id, CharSequence text, Date date) {
    this.id = id;
    this.text = text;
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

  public int getCount() {
    return count;
  }

  public CharSequence getText() {
    return text;
  }

  /**
   * Accepts any int, including negative values; nothing checks the range.
   */
  public void setCount(int count) {
    this.count = count;
  }

  public void setText(CharSequence text) {
    this.text = text;
  }
}
