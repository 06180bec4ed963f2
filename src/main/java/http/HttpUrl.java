package http;

import fv.v_2;

public interface HttpUrl {
    HttpUrlBuilder newBuilder(String link);

    v_2 getHost();
}
