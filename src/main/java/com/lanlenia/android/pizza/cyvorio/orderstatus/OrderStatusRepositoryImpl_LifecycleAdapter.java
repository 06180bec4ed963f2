/*
 * Holds one OrderStatusRepositoryImpl and forwards lifecycle events to it, acting only on the
 * destroy event.
 */
package com.lanlenia.android.pizza.cyvorio.orderstatus;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Calls {@code cancelRequests} on {@code OrderStatusRepositoryImpl} when its owner is destroyed.
 */
public class OrderStatusRepositoryImpl_LifecycleAdapter implements GeneratedAdapter {

    final OrderStatusRepositoryImpl repository;

    OrderStatusRepositoryImpl_LifecycleAdapter(OrderStatusRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // There is no any-event handler, so the any-event pass returns at once and only the
        // specific event is matched.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always runs; with a logger, it runs only when approveCall
            // returns true.
            if (!hasLogger || logger.approveCall("cancelRequests", 1)) {
                repository.cancelRequests();
            }
        }
    }
}
