package app.flow;

import coroutines.Continuation2;
import symbols.Symbol;

public abstract class FlowUtils {

    /**
     * A shared zero-length array, so callers need not allocate a new empty one.
     */
    public static final Continuation2[] EMPTY_CONTINUATIONS = new Continuation2[0];

    /**
     * A single shared Symbol instance that serves as a marker value.
     */
    public static final Symbol NULL = new Symbol("NULL", 1);
}
