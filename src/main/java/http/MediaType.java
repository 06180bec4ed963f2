package http;

import fv.x_2;

public interface MediaType {
    /**
     * The charset comes from the media type's parameters, separate from the type value.
     */
    x_2 getCharset();

    String getValue();
}
