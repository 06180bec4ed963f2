/*
 * Exposes AbstractFuture's protected completion methods publicly, so a holder can complete the
 * future with a value, an exception or another future; each override only delegates to the
 * superclass.
 */
package androidx.work.impl.utils.futures;

public final class SettableFuture<V> extends AbstractFuture<V> {
    private SettableFuture() {
    }

    /**
     * Only way to get an instance, since the constructor is private.
     */
    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    @Override // androidx.work.impl.utils.futures.AbstractFuture
    public boolean set(V result) {
        return super.set(result);
    }

    @Override // androidx.work.impl.utils.futures.AbstractFuture
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override // androidx.work.impl.utils.futures.AbstractFuture
    public boolean setFuture(kb.a_2<? extends V> listenableFuture) {
        return super.setFuture(listenableFuture);
    }
}
