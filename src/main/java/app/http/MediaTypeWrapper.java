package app.http;

import http.MediaType;

public class MediaTypeWrapper implements MediaType {
    private final okhttp3.MediaType mediaType;

    private MediaTypeWrapper(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static MediaTypeWrapper parse(String type) {
        return wrap(okhttp3.MediaType.parse(type));
    }

    /**
     * Maps null to null, so parse also yields null whenever MediaType.parse returns null.
     */
    public static MediaTypeWrapper wrap(okhttp3.MediaType mediaType) {
        if (mediaType == null) {
            return null;
        }

        return new MediaTypeWrapper(mediaType);
    }

    @Override
    public okhttp3.MediaType unwrap() {
        return mediaType;
    }

    @Override
    public String type() {
        return mediaType.type();
    }

    @Override
    public boolean equals(Object obj) {
        // Matches any MediaType whose unwrapped value equals this one, in line with hashCode.
        return obj instanceof MediaType && mediaType.equals(((MediaType) obj).unwrap());
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
