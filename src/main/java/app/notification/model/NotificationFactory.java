/*
 * Creates the notification models and holders; several of them have package-private constructors,
 * so code outside the package obtains them here. createBasicNotification and
 * createTextNotification stamp the creation time with new Date(), while the other date-bearing
 * methods take their date from the caller. Each method returns a new instance, and the factory
 * keeps no state.
 */
package app.notification.model;

import java.util.Date;

import android.graphics.drawable.Icon;

import com.salesforce.android.chat.core.model.ActionOptions;
import com.salesforce.android.chat.core.model.ConsumableOptions;

public class NotificationFactory {
  public BasicNotification createBasicNotification(String id) {
    // new Date() captures the current time at the moment of the call.
    return new BasicNotification(id, new Date());
  }

  public TextNotification createTextNotification(String id) {
    return new TextNotification(id, new Date());
  }

  public DetailedNotification createDetailedNotification(String id, String title, Date date) {
    return new DetailedNotification(id, title, date);
  }

  public EmptyNotification createEmptyNotification() {
    return new EmptyNotification();
  }

  /**
   * When the caller passes an explicit array, ActionNotification stores that same array without
   * copying it.
   */
  public ActionNotification createActionNotification(Date date, ActionOptions.Option... actions) {
    return new ActionNotification(date, actions);
  }

  public Notifier createNotifier() {
    return new Notifier();
  }

  public ConsumableNotification createConsumableNotification(String id, String label, Date date, ConsumableOptions.Option... actions) {
    return new ConsumableNotification(id, label, date, actions);
  }

  public TextHolder createTextHolder(String text) {
    return new TextHolder(text);
  }

  public BareNotification createBareNotification() {
    return new BareNotification();
  }

  public IntWrapper createIntWrapper(int value) {
    return new IntWrapper(value);
  }

  public RichNotification createRichNotification(String icon, String title, String desc, Date date) {
    return new RichNotification(icon, title, desc, date);
  }

  /**
   * Returns a CountedTextNotification whose count starts at 0.
   */
  public CountedTextNotification createStyledNotification(String id, String text, Date date) {
    return new CountedTextNotification(id, text, date);
  }

  public IconNotification createIconNotification(String id, Icon icon, Date date) {
    return new IconNotification(id, icon, date);
  }
}
