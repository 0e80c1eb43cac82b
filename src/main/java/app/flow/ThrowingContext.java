package app.flow;

import coroutines.ContextKey;
import coroutines.ContinuationResult;
import coroutines.CoroutineContext;
import functions.Function2;

/**
 * A CoroutineContext that forwards every operation to the delegate unchanged. The exception is
 * only carried along; it plays no part in lookups, folding, key removal or interception.
 */
public final class ThrowingContext implements CoroutineContext {

    public final Throwable exception;

    public final CoroutineContext delegate;

    public ThrowingContext(CoroutineContext delegate, Throwable exception) {
        this.exception = exception;
        this.delegate = delegate;
    }

    @Override
    public final CoroutineContext get(ContextKey contextKey) {
        return this.delegate.get(contextKey);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext coroutineContext) {
        return this.delegate.minusKey(coroutineContext);
    }

    @Override
    public final ContinuationResult interceptContinuation(ContextKey contextKey) {
        return this.delegate.interceptContinuation(contextKey);
    }
}
