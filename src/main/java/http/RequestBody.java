/*
 * A request body wrapping an OkHttp body; a listener can receive progress as current and total
 * counts.
 */
package http;

public interface RequestBody {
    okhttp3.RequestBody unwrap();

    void setProgressListener(ProgressListener listener);

    public interface ProgressListener {
        void onProgress(long current, long total);
    }
}
