/*
 * Wraps one of two deferred calls as a Runnable. The constructor stores four untyped arguments and
 * a kind code, and run casts them to the types the chosen call needs. Kind 0 calls
 * DefaultScheduler.a with a scheduler, transport context, schedule callback and event. Every other
 * kind calls UserMetadata.a with metadata, a string, a map and a list.
 */
package app.tasks;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.List;
import java.util.Map;

public final class DelegatingRunnable implements Runnable {

    // Selects which of the delegate calls run() performs.
    public final int kind;
    public final Object callback;
    public final Object context;
    public final Object event;
    public final Object target;

    public DelegatingRunnable(Object target, Object context, Object callback, Object event, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        // The casts happen only when run executes, so objects that do not match the kind fail here
        // with ClassCastException, not in the constructor.
        switch (this.kind) {
            case 0:
                DefaultScheduler.a((DefaultScheduler) this.target, (TransportContext) this.context, (TransportScheduleCallback) this.callback, (EventInternal) this.event);
                return;
            default:
                UserMetadata.a((UserMetadata) this.target, (String) this.context, (Map) this.callback, (List) this.event);
                return;
        }
    }
}
