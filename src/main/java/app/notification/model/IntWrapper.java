/*
 * Immutable int whose package-private constructor is reached through
 * NotificationFactory.createIntWrapper.
 */
package app.notification.model;

public class IntWrapper {
  private final int value;

  IntWrapper(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
