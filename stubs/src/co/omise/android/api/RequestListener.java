// Stand-in for the unserved Omise Android SDK: the listener a request answers through.
package co.omise.android.api;

public interface RequestListener<T> {
    void onRequestSucceed(T model);

    void onRequestFailed(Throwable throwable);
}
