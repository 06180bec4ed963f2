/*
 * Holds one int given at construction; with no setter, it never changes.
 */
package app.notification.model;

public class IntHolder {
  private int value;

  public IntHolder(int val) {
    value = val;
  }

  public int getValue() {
    return value;
  }
}
