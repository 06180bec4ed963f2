package app.http;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import fv.e_2;

import java.io.IOException;

import net.HttpCall;
import http.HttpResponse;

public class OkHttpCall implements HttpCall {
    private final e_2 okHttpCall;

    OkHttpCall(e_2 okHttpCall) {
        this.okHttpCall = okHttpCall;
    }

    public static HttpCall wrap(e_2 okHttpCall) {
        return new OkHttpCall(okHttpCall);
    }

    @Override
    public HttpResponse execute() throws IOException {
        // Executed through FirebasePerfOkHttpClient so Firebase Performance Monitoring records the
        // call.
        return OkHttpResponse.wrap(FirebasePerfOkHttpClient.execute(okHttpCall));
    }
}
