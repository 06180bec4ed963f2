/*
 * Adapts an okhttp3 Call to Call2 and runs it synchronously through Firebase Performance
 * Monitoring's execute helper so that library can record the request, then wraps the Response as
 * an HttpResponse.
 */
package app.http;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.Call;

import java.io.IOException;

import http.Call2;
import http.HttpResponse;

public class OkHttpCall implements Call2 {
    private final Call okHttpCall;

    OkHttpCall(Call okHttpCall) {
        this.okHttpCall = okHttpCall;
    }

    public static Call2 wrap(Call okHttpCall) {
        return new OkHttpCall(okHttpCall);
    }

    @Override
    public HttpResponse execute() throws IOException {
        return OkHttpResponse.wrap(FirebasePerfOkHttpClient.execute(okHttpCall));
    }
}
