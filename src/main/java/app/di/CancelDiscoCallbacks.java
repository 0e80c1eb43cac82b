package app.di;

import android.os.Handler;

import basics.Sentinel;

import coroutines.Continuation2;

import functions.Function2;

import helpers.ViewFinder;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

import tasks.CoroutineScope;

/**
 * Coroutine body that stops the disco flashlight loop of a [FlashController].
 *
 * ### Behavior:
 * - Removes the pending disco `Runnable` from the controller's handler
 * - Clears the stored disco `Runnable`
 */
public final class CancelDiscoCallbacks extends SuspendLambda implements Function2 {
    /**
     * The controller whose stored disco runnable is removed and cleared when this body runs.
     */
    public final FlashController controller;

    public CancelDiscoCallbacks(FlashController flashController, Continuation2 continuation) {
        super(2, continuation);
        controller = flashController;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new CancelDiscoCallbacks(controller, continuation2);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Runs the body right away on a fresh instance; the scope argument is only cast and is
        // never used.
        return ((CancelDiscoCallbacks) create((CoroutineScope) arg1, (Continuation2) arg2)).invokeSuspend(Sentinel.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewFinder.throwOnFailure(obj);
        FlashController controller = this.controller;
        Handler handler = controller.handler;
        // With no handler, only the stored runnable is cleared. With a handler but no stored
        // runnable, the method returns early without touching the field.
        if (handler != null) {
            Runnable callback = controller.discoRunnable;
            if (callback == null) {
                return Sentinel.INSTANCE;
            }
            handler.removeCallbacks(callback);
        }
        controller.discoRunnable = null;
        return Sentinel.INSTANCE;
    }
}
