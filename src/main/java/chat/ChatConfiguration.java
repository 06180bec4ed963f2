/*
 * Carries chat settings that ChatConnector later passes, with a Context, to a session builder.
 * Instances come only from the nested ChatConfigurationBuilder: callers set fields on it and call
 * build(), which insists on an endpoint. The private constructor then copies builder fields into
 * this object, which exposes them only through getters.
 */
package chat;

import com.salesforce.android.chat.core.ChatCoreConfiguration;
import com.salesforce.android.chat.ui.WindowConfig;
import com.salesforce.android.chat.ui.Placement;
import java.util.Objects;

public class ChatConfiguration {
    /**
     * Never null in a built instance, since build() rejects a null endpoint.
     */
    private final ChatCoreConfiguration endpoint;
    private final ChatEventHandler eventHandler;
    /**
     * Zero means unset; see hasGravity.
     */
    private final int gravity;
    private final int height;
    private final boolean showTitle;
    private final int width;
    private WindowConfig windowConfig;
    private final String organizationId;
    private final Placement position;
    private final boolean debugEnabled;
    private final boolean enableSound;
    private final boolean enabled;
    private final int padding;
    private String title;
    private MessageFilter messageFilter;
    private LinkInterceptor linkInterceptor;
    private StringListener stringListener;

    public boolean isEnabled() {
        return this.enabled;
    }

    public WindowConfig getWindowConfig() {
        return this.windowConfig;
    }

    public StringListener getStringListener() {
        return this.stringListener;
    }

    public int getPadding() {
        return this.padding;
    }

    public int getGravity() {
        return this.gravity;
    }

    public ChatCoreConfiguration getEndpoint() {
        return this.endpoint;
    }

    public ChatEventHandler getEventHandler() {
        return this.eventHandler;
    }

    public LinkInterceptor getLinkInterceptor() {
        return this.linkInterceptor;
    }

    public MessageFilter getMessageFilter() {
        return this.messageFilter;
    }

    public String getTitle() {
        return this.title;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public String getOrganizationId() {
        return this.organizationId;
    }

    public Placement getPosition() {
        return this.position;
    }

    /**
     * Zero is the builder's int default, so this is false unless a nonzero gravity reached the
     * builder; any nonzero value, negative included, counts as set.
     */
    public boolean hasGravity() {
        return this.gravity != 0;
    }

    public boolean isShowTitle() {
        return this.showTitle;
    }

    public boolean isEnableSound() {
        return this.enableSound;
    }

    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    /**
     * Private, so build() is the only way in; each field is read from the builder once, so setter
     * calls made on the builder afterwards do not change this instance.
     */
    private ChatConfiguration(ChatConfigurationBuilder builder) {
        this.endpoint = builder.endpoint;
        this.organizationId = builder.organizationId;
        this.debugEnabled = builder.debugEnabled;
        this.position = builder.position;
        this.width = builder.width;
        this.height = builder.height;
        this.gravity = builder.gravity;
        this.padding = builder.padding;
        this.showTitle = builder.showTitle;
        this.enableSound = builder.enableSound;
        this.eventHandler = builder.eventHandler;
        this.title = builder.title;
        this.messageFilter = builder.messageFilter;
        this.linkInterceptor = builder.linkInterceptor;
        this.stringListener = builder.stringListener;
        this.enabled = builder.enabled;
        // The builder's window config is read but not stored.
        WindowConfig builderWindowConfig = builder.windowConfig;
    }

    /**
     * Four fields differ from Java's zero values: enableSound, enabled and showTitle start true,
     * and position starts at Placement.Position; everything else starts at zero, false or null
     * until set.
     */
    public static class ChatConfigurationBuilder {
        private boolean debugEnabled;
        private ChatCoreConfiguration endpoint;
        private boolean enableSound = true;
        private boolean enabled = true;
        private ChatEventHandler eventHandler;
        private int gravity;
        private int height;
        private int width;
        private LinkInterceptor linkInterceptor;
        private MessageFilter messageFilter;
        private String organizationId;
        private int padding;
        private Placement position = Placement.Position;
        private boolean showTitle = true;
        private String title;
        private StringListener stringListener;
        private WindowConfig windowConfig;

        /**
         * endpoint is the only field checked here. Objects.requireNonNull guards it before
         * construction, and every other field may keep its default.
         */
        public ChatConfiguration build() {
            // Throws NullPointerException with this message when setEndpoint was never called or
            // was given null.
            Objects.requireNonNull(this.endpoint, "Please provide a ChatConfiguration instance.");
            return new ChatConfiguration(this);
        }

        /**
         * Returns the same builder so setters can be chained before build().
         */
        public ChatConfigurationBuilder setEndpoint(ChatCoreConfiguration endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        /**
         * Only a false argument changes the result, since showTitle already defaults to true.
         */
        public ChatConfigurationBuilder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }
    }
}
