package app.notification.model;

import java.util.Date;

/**
 * An agent joined the chat at the given time.
 */
public class AgentJoinedNotification {
  private final String agentName;
  private final Date time;

  public AgentJoinedNotification(String agentName, Date time) {
    this.agentName = agentName;
    this.time = time;
  }

  public String getAgentName() {
    return agentName;
  }

  public Date getTime() {
    return time;
  }
}
