package app.flow;

import coroutines.Continuation2;
import coroutines.CoroutineContext;
import coroutines.EmptyContext;

/**
 * A shared continuation with an empty context. Its resumeWith ignores whatever it receives,
 * including failures.
 */
public final class EmptyContinuation implements Continuation2 {

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
    }
}
