/*
 * Holds the suspended state of a TopicsBackend topics request. On resumption it stores the result
 * and calls TopicsBackend.getTopics again with itself.
 */
package app.topics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicsRequestContinuation extends ContinuationImpl {
    public TopicsBackend backend;
    public Object result;
    public int label;
    public final TopicsBackend client;

    public TopicsRequestContinuation(TopicsBackend topicsBackend, Continuation continuation) {
        super(continuation);
        this.client = topicsBackend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption of the suspended request.
        this.label |= 0x80000000;
        // The same static method is re-entered with this continuation, which carries the stored
        // result and the flagged label.
        return TopicsBackend.getTopics(this.client, null, this);
    }
}
