package app.notification.model;

/**
 * An agent is typing; the avatar id selects the agent's avatar image.
 */
public class AgentTypingNotification {
  private final String agentName;
  private final String avatarId;

  public AgentTypingNotification(String agentName, String avatarId) {
    this.agentName = agentName;
    this.avatarId = avatarId;
  }

  public String getAgentName() {
    return agentName;
  }

  public String getAvatarId() {
    return avatarId;
  }
}
