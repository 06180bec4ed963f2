package states;

/**
 * A stage that names the metric states reached within it (app.session.SessionStage).
 */
public interface HasMetrics<M> {
    M[] getMetrics();
}
