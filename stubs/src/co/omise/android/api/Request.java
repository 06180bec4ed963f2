// Stand-in for the unserved Omise Android SDK: a request that Client sends; it makes its answer from
// what it carries (see Token.CreateTokenRequestBuilder).
package co.omise.android.api;

public final class Request<T> {

    /** Makes the answer for the given public key, or throws when the request is refused. */
    public interface Answer<T> {
        T answer(String publicKey) throws Exception;
    }

    private final String path;
    private final Answer<T> answer;

    public Request(String path, Answer<T> answer) {
        this.path = path;
        this.answer = answer;
    }

    public String getPath() {
        return path;
    }

    T answer(String publicKey) throws Exception {
        return answer.answer(publicKey);
    }
}
