// Stand-in for the Salesforce live chat SDK (not served on Maven Central here): finds what chat rows
// show for an agent: avatar images registered by id, else the agent's initials on a round background
// whose colour follows the name.
package com.salesforce.android.chat.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.HashMap;
import java.util.Map;

public class ChatResolver {
    private static final int[] COLORS = {0xFF0B6FB5, 0xFF2E844A, 0xFFB5510B, 0xFF8A3FB5, 0xFFB50B4E, 0xFF4A6A8A};

    private final Map<String, Drawable> avatars = new HashMap<>();
    private boolean useInitials = true;

    public void setAvatar(String avatarId, Drawable avatar) {
        avatars.put(avatarId, avatar);
    }

    public void setUseInitials(boolean useInitials) {
        this.useInitials = useInitials;
    }

    /** The agent's initials, or null when rows should show the avatar image instead. */
    public String getInitials(String agentName) {
        if (!useInitials || agentName == null || agentName.trim().isEmpty()) {
            return null;
        }
        return AgentNames.getInitials(agentName);
    }

    public Drawable getBackground(String agentName) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        int hash = agentName == null ? 0 : agentName.hashCode();
        background.setColor(COLORS[Math.floorMod(hash, COLORS.length)]);
        return background;
    }

    public Drawable getAvatarDrawable(String avatarId) {
        return avatars.get(avatarId);
    }
}
