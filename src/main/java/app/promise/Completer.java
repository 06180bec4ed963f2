package app.promise;

/**
 * Handle to Promise completions.
 *
 * @param <T> Type of Promise parameter that this Completer can handle
 */
public interface Completer<T> {
    /**
     * Marks that the promise has been failed.
     *
     * @param throwable optional exception that caused the operation to fail
     * @return itself
     */
    Completer<T> fail(Throwable throwable);

    /**
     * Marks that the promise has been completed.
     *
     * @return itself
     */
    Completer<T> complete();

    /**
     * In PromiseImpl this stores a non-null value without ending the promise; complete() must
     * still follow.
     */
    Completer<T> setResult(T result);
}
