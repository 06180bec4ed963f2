package app.promise;

import java.util.function.Function;

/**
 * Simple Promise abstraction
 *
 * @param <T> Type of Promise parameter
 */
public interface Promise<T> {
    /**
     * Every add and remove method returns this same promise, so calls can be chained.
     */
    Promise<T> addCompleteListener(CompleteListener listener);

    Promise<T> addFailureListener(FailureListener listener);

    <S extends SuccessListener<? super T> & FailureListener & CompleteListener> Promise<T> addListeners(S listener);

    /**
     * A listener added after a result exists is called at once with that result.
     */
    Promise<T> addSuccessListener(SuccessListener<? super T> listener);

    /**
     * Relays this promise's result, failure and completion onto the given completer.
     */
    Promise<T> chainTo(Completer<? super T> completer);

    /**
     * Ends a pending promise. In PromiseImpl, map and flatMap promises also cancel their source
     * when cancelled.
     */
    void cancel();

    <S> Promise<S> flatMap(Function<? super T, ? extends Promise<? extends S>> mapper);

    /**
     * @return true if the promise has been completed; false otherwise
     */
    boolean isComplete();

    /**
     * @return true if the promise has been cancelled, false otherwise
     */
    boolean isCancelled();

    /**
     * @return true if the promise has been failed, false otherwise
     */
    boolean isFailed();

    /**
     * Maps outcome of promise's resolution, which will also
     * be returned as another promise.
     *
     * @param mapper function that creates a new result
     * @param <S>    new promise type
     * @return promise of mapper's result that depends on source promise's value
     */
    <S> Promise<S> map(
        Function<? super T, ? extends S> mapper);

    <S extends SuccessListener<? super T> & FailureListener & CompleteListener> Promise<T> removeListeners(S listener);

    /**
     * Listener to promise completions
     */
    interface CompleteListener {
        /**
         * Handle completion.
         *
         * @param promise relevant promise
         */
        void onComplete(Promise<?> promise);
    }

    /**
     * Listener to failures
     */
    interface FailureListener {
        /**
         * Handle failure.
         *
         * @param throwable error that caused the failure
         * @param promise   relevant promise
         */
        void onFailure(Promise<?> promise, Throwable throwable);
    }

    /**
     * Listener to successful completions with value
     *
     * @param <T> return type
     */
    interface SuccessListener<T> {
        /**
         * Handle success.
         *
         * @param promise relevant promise
         */
        void onSuccess(Promise<?> promise, T value);
    }

    /**
     * Listener to cancellations
     */
    interface CancelListener {
        /**
         * Handle cancellations
         * @param promise relevant promise
         */
        void onCancel(Promise<?> promise);
    }
}
