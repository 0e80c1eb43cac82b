/*
 * Coroutine step that FlashController launches when the default mode is chosen while disco is
 * running: it unschedules the stored disco runnable from the controller's handler and clears the
 * field. create and invoke follow the Kotlin suspend-lambda pattern, so each launch runs
 * invokeSuspend once on a fresh instance, with no suspension points.
 */
package app.di;

import android.os.Handler;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that stops the disco flashlight loop of a [FlashController].
 *
 * ### Behavior:
 * - Removes the pending disco `Runnable` from the controller's handler
 * - Clears the stored disco `Runnable`
 */
public final class CancelDiscoCallbacks extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlashController controller;

    public CancelDiscoCallbacks(FlashController flashController, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the completion.
        super(2, continuation);
        controller = flashController;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CancelDiscoCallbacks(controller, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CancelDiscoCallbacks) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, before the controller is
        // touched.
        ResultKt.throwOnFailure(result);
        FlashController controller = this.controller;
        Handler handler = controller.handler;
        if (handler != null) {
            Runnable callback = controller.discoRunnable;
            // With a handler but no stored runnable there is nothing to remove, and the field is
            // already null.
            if (callback == null) {
                return Unit.INSTANCE;
            }
            handler.removeCallbacks(callback);
        }
        // Reached after removal, or directly when no handler was ever created.
        controller.discoRunnable = null;
        return Unit.INSTANCE;
    }
}
