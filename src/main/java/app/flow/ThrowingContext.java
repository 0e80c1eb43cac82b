package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A CoroutineContext that forwards every operation to the delegate unchanged. The exception is
 * only carried along; it plays no part in lookups, folding, joining or key removal.
 */
public final class ThrowingContext implements CoroutineContext {

    public final Throwable exception;

    public final CoroutineContext delegate;

    public ThrowingContext(CoroutineContext delegate, Throwable exception) {
        this.exception = exception;
        this.delegate = delegate;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
        return this.delegate.get(contextKey);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.delegate.plus(coroutineContext);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        return this.delegate.minusKey(contextKey);
    }
}
