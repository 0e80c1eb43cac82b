/*
 * Abstract contract that, for a given shared flow, decides acceptance and returns an array of
 * continuations.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

public abstract class ItemFilter {

    public abstract boolean accept(AbstractSharedFlow owner);

    public abstract Continuation[] filter(AbstractSharedFlow owner);
}
