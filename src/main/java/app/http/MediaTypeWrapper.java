package app.http;

import fv.x_2;

import net.HttpMediaType;

public class MediaTypeWrapper implements HttpMediaType {
    private final x_2 mediaType;

    private MediaTypeWrapper(x_2 mediaType) {
        this.mediaType = mediaType;
    }

    public static MediaTypeWrapper parse(String type) {
        return wrap(x_2.g(type));
    }

    /**
     * Maps null to null, so parse also yields null whenever x_2.g returns null.
     */
    public static MediaTypeWrapper wrap(x_2 mediaType) {
        if (mediaType == null) {
            return null;
        }

        return new MediaTypeWrapper(mediaType);
    }

    @Override
    public x_2 unwrap() {
        return mediaType;
    }

    @Override
    public String type() {
        return mediaType.h();
    }

    @Override
    public boolean equals(Object obj) {
        // Matches any HttpMediaType whose unwrapped value equals this one, in line with hashCode.
        return obj instanceof HttpMediaType && mediaType.equals(((HttpMediaType) obj).unwrap());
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
