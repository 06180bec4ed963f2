// Stand-in for the unserved Omise Android SDK: sends a request with the public key and answers the
// listener on the main thread, with the model the request makes or with why it was refused.
package co.omise.android.api;

import android.os.Handler;
import android.os.Looper;

public class Client {
    private final String publicKey;

    public Client(String publicKey) {
        if (publicKey == null || publicKey.isEmpty()) {
            throw new IllegalArgumentException("A public key is required.");
        }
        this.publicKey = publicKey;
    }

    public <T> void send(Request<T> request, RequestListener<T> listener) {
        T model = null;
        Throwable failure = null;
        try {
            model = request.answer(publicKey);
        } catch (Exception e) {
            failure = e;
        }
        final T result = model;
        final Throwable error = failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onRequestFailed(error);
            } else {
                listener.onRequestSucceed(result);
            }
        });
    }
}
