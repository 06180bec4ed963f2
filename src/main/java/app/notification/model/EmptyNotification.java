package app.notification.model;

/**
 * A feed entry that carries nothing; its row is drawn from its layout alone.
 */
public class EmptyNotification {
  EmptyNotification() {
  }
}
