package http;

import fv.c0_2;

public interface RequestBody {
    c0_2 contentType();

    void setProgressListener(ProgressListener listener);

    public interface ProgressListener {
        /**
         * The current count rises towards total as the upload proceeds.
         */
        void onProgress(long current, long total);
    }
}
