/*
 * Held by ChatConfiguration; answers, given a Context and a string, whether to intercept it.
 */
package chat;

import android.content.Context;

public interface LinkInterceptor {
    boolean shouldInterceptLink(Context context, String str);
}
