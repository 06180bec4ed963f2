/*
 * Feed entry whose id and date are fixed at construction, while its text can be set afterwards
 * through setText.
 */
package app.notification.model;

import java.util.Date;

import com.salesforce.android.chat.ui.model.NotificationItem;

/**
 * A feed entry whose text is set after it is created.
 */
public class TextNotification implements NotificationItem {
  private final String id;
  private final Date date;
  /**
   * Null until setText is first called, so getText on a new entry returns null.
   */
  private CharSequence text;

  TextNotification(String id, Date date) {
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

  public CharSequence getText() {
    return text;
  }

  public void setText(CharSequence text) {
    this.text = text;
  }
}
