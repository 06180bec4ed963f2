/*
 * Holds at most one listener; notifyListener calls its onEvent and does nothing when none is set.
 */
package app.notification.model;

public class Notifier {

  public interface Listener {
    void onEvent();
  }

  private Listener listener;

  Notifier() {
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void notifyListener() {
    if (listener != null) {
      listener.onEvent();
    }
  }
}
