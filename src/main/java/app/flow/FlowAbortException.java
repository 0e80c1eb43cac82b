package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

/**
 * Thrown to stop a flow early once no more elements are needed. The owner field records which
 * collector the abort came from.
 */
public final class FlowAbortException extends CancellationException {

    /**
     * Transient, so the owner is not kept if the exception is serialized.
     */
    public final transient FlowCollector owner;

    public FlowAbortException(FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    // Skips stack trace capture; the exception is only used for control flow.
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
