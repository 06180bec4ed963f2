package states;

/**
 * A state with a timeout in milliseconds (app.session.SessionState).
 */
public interface HasTimeout {
    Integer getTimeoutMs();
}
