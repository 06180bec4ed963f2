package agents;

/**
 * Agent availability as read from a chat availability response (app.availability).
 */
public interface AvailabilityInfo {
    String getHost();

    enum AvailabilityStatus {
        AgentsAvailable,
        NoAgentsAvailable,
        Unknown
    }
}
