// Stand-in for the unserved Firebase Performance Monitoring SDK: runs the OkHttp call and keeps a
// trace of it (method, URL, status code, duration), in memory, so tests can read them (traces).
package com.google.firebase.perf.network;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {

    /** One traced network request; responseCode is -1 when the call failed without a response. */
    public static final class NetworkTrace {
        public final String method;
        public final String url;
        public final int responseCode;
        public final long durationMillis;

        NetworkTrace(String method, String url, int responseCode, long durationMillis) {
            this.method = method;
            this.url = url;
            this.responseCode = responseCode;
            this.durationMillis = durationMillis;
        }
    }

    public static final List<NetworkTrace> traces = new CopyOnWriteArrayList<>();

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        Request request = call.request();
        long start = System.nanoTime();
        int code = -1;
        try {
            Response response = call.execute();
            code = response.code();
            return response;
        } finally {
            traces.add(new NetworkTrace(request.method(), request.url().toString(), code,
                    (System.nanoTime() - start) / 1_000_000L));
        }
    }
}
