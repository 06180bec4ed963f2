package app.promise;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import java.util.function.Function;

/**
 * Pending until exactly one of complete, fail or cancel runs; after that, all three are ignored.
 * setResult stores a value but leaves the promise pending, so a promise with a value needs
 * setResult and then complete.
 */
public class PromiseImpl<T>
    implements Completer<T>, Promise<T> {
    private boolean cancelled;
    /**
     * Concurrent sets let callbacks add or remove listeners while the set is being iterated,
     * without ConcurrentModificationException. Notification order is unspecified, and a listener
     * added twice is held once.
     */
    private Set<CancelListener> cancelListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private Set<CompleteListener> completeListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private Set<FailureListener> failureListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private Set<SuccessListener<? super T>> successListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private boolean completed;
    private boolean failed;
    private Throwable failure;
    private T result;

    /**
     * Creates Promise instance
     *
     * @param <T> Promise type
     * @return a promise ready for action
     */
    public static <T> PromiseImpl<T> create() {
        return new PromiseImpl<>();
    }

    /**
     * Creates Promise instance that has been pre-failed
     *
     * @param throwable reason for failure
     * @param <T>       Promise type
     * @return a promise that has been failed
     */
    public static <T> PromiseImpl<T> createFailed(Throwable throwable) {
        return (new PromiseImpl<T>()).fail(throwable);
    }

    /**
     * Creates Promise instance that has been pre-completed
     *
     * @param <T> Promise type
     * @return a promise that has been completed
     */
    public static <T> PromiseImpl<T> createCompleted() {
        return (new PromiseImpl<T>()).complete();
    }

    /**
     * Creates Promise instance with a value embedded
     *
     * @param value a value to embed
     * @param <T>   Promise type
     * @return a promise that has been completed with value
     */
    public static <T> PromiseImpl<T> createWithResult(T value) {
        // setResult must come first: once complete() has run, setResult returns without storing
        // anything.
        return (new PromiseImpl<T>()).setResult(value).complete();
    }

    /**
     * Marks that the promise has been failed.
     *
     * @param throwable optional exception that caused the operation to fail
     * @return this promise
     */
    public PromiseImpl<T> fail(Throwable throwable) {
        // After failing, the promise holds no listeners. Failure listeners added later are called
        // straight away; other listener types are dropped.
        if (!isPending()) {
            return this;
        }
        failed = true;
        failure = throwable;
        for (FailureListener listener : failureListeners) {
            listener.onFailure(this, failure);
        }
        successListeners.clear();
        failureListeners.clear();
        completeListeners.clear();
        cancelListeners.clear();
        return this;
    }

    /**
     * Marks that the promise has been completed.
     *
     * @return this promise
     */
    public PromiseImpl<T> complete() {
        if (!isPending()) {
            return this;
        }
        completed = true;
        for (CompleteListener listener : completeListeners) {
            listener.onComplete(this);
        }
        successListeners.clear();
        failureListeners.clear();
        completeListeners.clear();
        cancelListeners.clear();
        return this;
    }

    /**
     * Stores a non-null result and notifies success listeners
     *
     * @return this promise
     */
    @Override
    public PromiseImpl<T> setResult(T result) {
        // A null result is ignored. While the promise is pending, a further call replaces the
        // value and notifies the success listeners again.
        if (!isPending() || result == null) {
            return this;
        }

        this.result = result;
        for (SuccessListener<? super T> listener : successListeners) {
            listener.onSuccess(this, result);
        }

        return this;
    }

    @Override
    public void cancel() {
        if (!isPending()) {
            return;
        }
        cancelled = true;
        for(CancelListener listener : cancelListeners) {
            listener.onCancel(this);
        }
        successListeners.clear();
        failureListeners.clear();
        completeListeners.clear();
        cancelListeners.clear();
    }

    @Override
    public boolean isComplete() {
        return completed;
    }

    /**
     * Add a listener to failure event
     *
     * @param listener listener to add
     * @return this promise
     */
    public Promise<T> addFailureListener(FailureListener listener) {
        // A completed or cancelled promise can no longer fail, so the listener is dropped rather
        // than stored.
        if (cancelled || completed) return this;

        if (failed) {
            listener.onFailure(this, failure);
        } else {
            failureListeners.add(listener);
        }

        return this;
    }

    /**
     * Add a listener onto success, complete, and failure events
     *
     * @param listener listener to add
     * @return this promise
     */
    @Override
    public <S extends SuccessListener<? super T> & FailureListener & CompleteListener>
    Promise<T> addListeners(S listener) {
        addSuccessListener(listener);
        addFailureListener(listener);
        addCompleteListener(listener);

        return this;
    }

    public <S extends SuccessListener<? super T> & FailureListener & CompleteListener>
    Promise<T> removeListeners(S listener) {
        removeSuccessListener(listener);
        removeFailureListener(listener);
        removeCompleteListener(listener);

        return this;
    }

    /**
     * Add a listener to complete event
     *
     * @param listener listener to add
     * @return this promise
     */
    @Override
    public Promise<T> addCompleteListener(CompleteListener listener) {
        // After a failure or cancellation this listener could never fire, so it is dropped; after
        // completion it fires at once.
        if (cancelled || failed) return this;

        if (completed) {
            listener.onComplete(this);
        } else {
            completeListeners.add(listener);
        }

        return this;
    }

    /**
     * Add a listener to complete event with result
     *
     * @param listener listener to add
     * @return this promise
     */
    @Override
    public Promise<T> addSuccessListener(SuccessListener<? super T> listener) {
        if (cancelled || failed) return this;

        // A listener added once a result exists is called now. If the promise is still pending it
        // is also kept, so a later setResult calls it again.
        if (this.result != null) {
            listener.onSuccess(this, result);
        }

        if (!completed) {
            successListeners.add(listener);
        }

        return this;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Maps outcome of promise's resolution, which will also
     * be returned as another promise.
     *
     * @param mapper function that creates a new result
     * @param <S>    new promise type
     * @return promise of mapper's result that depends on source promise's value
     */
    @Override
    public <S> PromiseImpl<S> map(Function<? super T, ? extends S> mapper) {
        return new MapPromise<>(this, mapper);
    }

    @Override
    public boolean isFailed() {
        return failed;
    }

    /**
     * Delegates results of this Promise to the target Completer.
     *
     * @param completer target to delegate to
     * @return this promise
     */
    @Override
    public Promise<T> chainTo(Completer<? super T> completer) {
        // Relaying into itself would make setResult re-enter its own listeners without end.
        if (completer == this) {
            return this;
        }

        class CompleterRelay
            implements SuccessListener<Object>, FailureListener, CompleteListener {
            /**
             * The cast is unchecked; the relay is registered only on this promise, whose values
             * are of type T.
             */
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Promise<?> promise, Object value) {
                completer.setResult((T) value);
            }

            @Override
            public void onFailure(Promise<?> promise, Throwable throwable) {
                completer.fail(throwable);
            }

            @Override
            public void onComplete(Promise<?> promise) {
                completer.complete();
            }
        }

        addListeners(new CompleterRelay());
        return this;
    }

    /**
     * Maps the result to another promise whose outcome is relayed to the returned promise.
     *
     * @param mapper function that creates the next promise
     * @param <S>    new promise type
     * @return promise that follows the mapped promise
     */
    public <S> PromiseImpl<S> flatMap(Function<? super T, ? extends Promise<? extends S>> mapper) {
        return new FlatMapPromise<>(this, mapper);
    }

    /**
     * @return true if the promise is neither cancelled, completed nor failed
     */
    public boolean isPending() {
        // This is the gate used by every method that changes state.
        return !isCancelled() && !isComplete() && !isFailed();
    }

    /**
     * Remove a listener from complete events
     *
     * @param listener listener to remove
     * @return this promise
     */
    public Promise<T> removeCompleteListener(CompleteListener listener) {
        completeListeners.remove(listener);

        return this;
    }

    /**
     * Remove a listener from failure events
     *
     * @param listener listener to remove
     * @return this promise
     */
    public Promise<T> removeFailureListener(FailureListener listener) {
        failureListeners.remove(listener);

        return this;
    }

    /**
     * Remove a listener from success events
     *
     * @param listener listener to remove
     * @return this promise
     */
    public Promise<T> removeSuccessListener(SuccessListener<? super T> listener) {
        successListeners.remove(listener);

        return this;
    }

    /**
     * Fails when the source fails or the mapper throws. Otherwise it follows the promise the
     * mapper returns, taking that promise's result, failure and completion. Completion of the
     * source alone is not observed.
     */
    private static class FlatMapPromise<T, S>
        extends PromiseImpl<S>
        implements SuccessListener<T>, FailureListener {
        private final Function<? super T, ? extends Promise<? extends S>> mapper;
        private final PromiseImpl<T> source;
        private Promise<? extends S> innerPromise;

        FlatMapPromise(
            PromiseImpl<T> source,
            Function<? super T, ? extends Promise<? extends S>> mapper) {
            this.source = source;
            this.mapper = mapper;

            source.addFailureListener(this);
            source.addSuccessListener(this);
        }

        @Override
        public void onSuccess(Promise<?> promise, T value) {
            Promise<? extends S> mapped;
            try {
                // The inner promise is kept so that cancel can reach it. A mapper that throws
                // fails this promise instead.
                mapped = innerPromise = mapper.apply(value);
            } catch (Throwable ex) {
                fail(ex);
                return;
            }
            mapped.chainTo(this);
        }

        @Override
        public void onFailure(Promise<?> promise, Throwable throwable) {
            fail(throwable);
        }

        /**
         * Cancellation travels upward to the source, and to the inner promise once the mapper has
         * run.
         */
        @Override
        public void cancel() {
            super.cancel();
            source.cancel();
            if(innerPromise!=null) {
                innerPromise.cancel();
            }
        }
    }

    /**
     * Mirrors the source: its value passes through the mapper, and its failure and completion pass
     * straight on. A source value followed by complete gives setResult(mapper(value)) and then
     * complete.
     */
    private static class MapPromise<T, S>
        extends PromiseImpl<S>
        implements SuccessListener<T>, FailureListener, CompleteListener {
        private final Function<? super T, ? extends S> mapper;
        private final PromiseImpl<T> source;

        MapPromise(PromiseImpl<T> source, Function<? super T, ? extends S> mapper) {
            this.source = source;
            this.mapper = mapper;
            source.addListeners(this);
        }

        @Override
        public void onSuccess(Promise<?> promise, T value) {
            S newResult;
            try {
                newResult = mapper.apply(value);
            } catch (Throwable ex) {
                fail(ex);
                return;
            }
            // If the mapper returns null, setResult ignores it, but completion still arrives
            // through onComplete.
            setResult(newResult);
        }

        @Override
        public void onFailure(Promise<?> promise, Throwable throwable) {
            fail(throwable);
        }

        @Override
        public void cancel() {
            // Cancelling the mapped promise cancels the source as well.
            super.cancel();
            source.cancel();
        }

        @Override
        public void onComplete(Promise<?> promise) {
            complete();
        }
    }
}
