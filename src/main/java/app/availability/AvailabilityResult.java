/*
 * Wraps a parsed availability response as an AvailabilityInfo whose getHost returns the host given
 * at construction, which AvailabilityDeserializer fills from its stored host or a SwitchServer
 * URL.
 */
package app.availability;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import agents.AvailabilityInfo;

public class AvailabilityResult implements AvailabilityInfo {

    private final String host;

    public AvailabilityResult(@NonNull AvailabilityInfo.AvailabilityStatus status, @NonNull String newHost, @Nullable Integer waitTime) {
        // only the host is kept
        this.host = newHost;
    }

    @Override
    public String getHost() {
        return host;
    }
}
