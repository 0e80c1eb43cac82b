package app.flow;

import coroutines.Continuation2;

/**
 * Subclasses decide whether an owner is accepted and which continuations filter returns for it.
 */
public abstract class ItemFilter {

    public abstract boolean accept(SharedFlowBase owner);

    public abstract Continuation2[] filter(SharedFlowBase owner);
}
