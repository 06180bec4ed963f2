package app.notification.model;

/**
 * A feed entry that carries nothing, for rows that only mark a place in the feed.
 */
public class BareNotification {
  BareNotification() {
  }
}
