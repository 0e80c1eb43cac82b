/*
 * Holds two shared constants: a reusable zero-length Continuation array and a Symbol named NULL.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.Symbol;

public abstract class FlowUtils {

    public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];

    public static final Symbol NULL = new Symbol("NULL");
}
