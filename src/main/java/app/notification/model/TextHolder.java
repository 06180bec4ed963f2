/*
 * Immutable String holder whose value is fixed at construction, null included.
 */
package app.notification.model;

public class TextHolder {
  private final String value;

  public TextHolder(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
