/*
 * Turns a ChatConfiguration into a PermissionChecker: connect passes the caller's Context and the
 * stored configuration to a ChatSession.Builder and wraps what build() returns in a promise.
 */
package chat;

import android.content.Context;
import app.promise.Promise;
import app.promise.PromiseImpl;
import session.ChatSession;

public class ChatConnector {
    private final ChatConfiguration configuration;
    private ChatSession.Builder options = new ChatSession.Builder();

    private ChatConnector(ChatConfiguration configuration) {
        this.configuration = configuration;
    }

    public static ChatConnector create(ChatConfiguration configuration) {
        return new ChatConnector(configuration);
    }

    public Promise<PermissionChecker> connect(Context context) {
        PromiseImpl<PermissionChecker> promise = PromiseImpl.create();
        // The result is set before returning, so callers get an already-completed promise.
        promise.setResult(this.options.context(context).configuration(this.configuration).build());
        return promise;
    }
}
