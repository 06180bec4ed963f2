/*
 * Turns a JSON object holding a "messages" array into one AvailabilityResult by folding every
 * message into a single status, host and wait time. "Availability" messages set the status and
 * wait time from their results, and "SwitchServer" messages replace the host with the host of the
 * given URL. Messages of any other type are ignored.
 */
package app.availability;

import app.logging.Logger;
import app.logging.Logs;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.net.URI;
import java.util.Iterator;

import agents.AvailabilityInfo;

public class AvailabilityDeserializer implements JsonDeserializer<AvailabilityResult> {

    private final static Logger log = Logs.getLogger(AvailabilityDeserializer.class);

    /**
     * Starts as the constructor value and is overwritten by a SwitchServer message, so one
     * deserializer instance carries the switched host into every later result it builds.
     */
    private String host;
    public AvailabilityDeserializer(String host) {
        this.host = host;
    }

    @Override
    public AvailabilityResult deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext context) throws JsonParseException {
        // Stays Unknown if no "Availability" message appears in the array.
        AvailabilityInfo.AvailabilityStatus avStatus = AvailabilityInfo.AvailabilityStatus.Unknown;
        String avHost = this.host;
        Integer avWaitTime = null;

        // The element must be a JSON object with a "messages" array, and each entry must be an
        // object with a "type" member, or the casts and lookups fail.
        Iterator<JsonElement> messages = ((JsonObject) jsonElement).getAsJsonArray("messages").iterator();
        while (messages.hasNext()) {
            JsonObject message = (JsonObject) messages.next();
            String type1 = message.get("type").getAsString();
            switch (type1) {
                case "Availability":
                    JsonObject messageType = message.getAsJsonObject("message");
                    // Each Availability message resets the status, so a later one with no
                    // available result overrides an earlier AgentsAvailable.
                    avStatus = AvailabilityInfo.AvailabilityStatus.NoAgentsAvailable;
                    Iterator<JsonElement> results = messageType.getAsJsonArray("results").iterator();
                    while (results.hasNext()) {
                        JsonObject availabilityResults = (JsonObject) results.next();
                        JsonElement isAvailable = availabilityResults.get("isAvailable");
                        JsonElement waitTime = availabilityResults.get("estimatedWaitTime");
                        // One result with isAvailable true is enough for AgentsAvailable; a
                        // missing or false flag leaves the status as it was.
                        if (isAvailable != null && isAvailable.getAsBoolean()) {
                            avStatus = AvailabilityInfo.AvailabilityStatus.AgentsAvailable;
                        }
                        // The last result carrying a wait time wins. For example, results with 30
                        // and then 45 yield 45.
                        if (waitTime != null) {
                            avWaitTime = waitTime.getAsInt();
                        }

                    }
                    break;
                case "SwitchServer":
                    JsonObject switchMessageType = message.getAsJsonObject("message");
                    String newUrl = switchMessageType.get("newUrl").getAsString();
                    try {
                        avHost = new URI(newUrl).getHost();
                        // the new host is also used for later responses
                        this.host = avHost;
                    } catch (Exception e) {
                        // A malformed URL is only logged, and both avHost and the stored host keep
                        // their earlier values.
                        log.error(e.toString());
                    }
                    break;
            }
        }
        return new AvailabilityResult(avStatus, avHost, avWaitTime);
    }
}
