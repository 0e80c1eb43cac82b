/*
 * Adapts one stored target object to eleven callback interfaces, and each interface method casts
 * target to the type it expects and forwards to it. kind picks the call inside the methods that
 * serve several uses, namely Task continuations, critical sections, deferred handlers and canvas
 * operations; single-use methods ignore kind. Target, kind and the interface the object is later
 * called through must agree, since a mismatch surfaces only as a ClassCastException when the
 * method runs.
 */
package app.ui;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.a2_2;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import kotlin.jvm.internal.Intrinsics;

import callbacks.SimpleCallback;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public final class ActionHandler implements FragmentResultListener, SimpleCallback, NavigationBarView.OnItemSelectedListener, ConsentInformation.OnConsentInfoUpdateFailureListener, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, SuccessContinuation, Transformer {

    // Selects which delegate call the interface methods perform.
    public final int kind;
    /**
     * Besides kind, this is the only state; its expected type depends on which method is called
     * and with which kind.
     */
    public final Object target;

    /**
     * Forwards the fetch response held in target and the container result to ConfigFetchHandler.b;
     * kind is not read.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.target;
        return ConfigFetchHandler.b(fetchResponse, (ConfigContainer) obj);
    }

    /**
     * Kinds 14 to 17 each pick a Crashlytics helper that receives target and the finished task.
     * Any other kind falls to FirebaseRemoteConfig.h with target cast to Task.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws InterruptedException, ExecutionException, JSONException {
        switch (this.kind) {
            case 14:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
            case 15:
                return Utils.a((CountDownLatch) this.target, task);
            case 16:
                return CrashlyticsWorker.a((Runnable) this.target, task);
            case 17:
                return CrashlyticsWorker.c((SuccessContinuation) this.target, task);
            default:
                return FirebaseRemoteConfig.h((Task) this.target, task);
        }
    }

    /**
     * Both kind and target are accepted without checks; the pairing is tested only by the casts
     * inside the called method.
     */
    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Throws if target is null, otherwise calls a() on it as an a2_2.
     */
    @Override
    public final void call() {
        a2_2 owner = (a2_2) this.target;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.a();
    }

    @Override
    public final Object apply(Object obj) {
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
    }

    /**
     * Forwards the key and bundle to the Function2 in target. A null listener or key throws before
     * the call, while a null bundle is passed through.
     */
    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        Function2 listener = (Function2) this.target;
        Intrinsics.checkNotNullParameter(listener, "$tmp0");
        Intrinsics.checkNotNullParameter(key, "p0");
        listener.invoke(key, bundle);
    }

    /**
     * Kinds 5 and 6 call the stores directly, 7 goes through Uploader.i and any other kind through
     * WorkInitializer.a; the result is whatever that call returns.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 5:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 6:
                return ((EventStore) this.target).cleanUp();
            case 7:
                return Uploader.i((Uploader) this.target);
            default:
                return WorkInitializer.a((WorkInitializer) this.target);
        }
    }

    /**
     * Kind 12 hands the provider to the native component proxy; any other kind passes it with
     * target cast to the remote config listener.
     */
    @Override
    public final void handle(Provider provider) {
        switch (this.kind) {
            case 12:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                return;
        }
    }

    /**
     * Runs the stored init function before logging, so it still runs when the consent update
     * fails, then logs the error at debug level.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Function0 initSdk = (Function0) this.target;
        Intrinsics.checkNotNullParameter(initSdk, "$initSdk");
        initSdk.invoke();
        // For example, error code 2 with message "timeout" yields "2: timeout".
        String message = String.format("%s: %s",
                Arrays.copyOf(new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}, 2));
        Intrinsics.checkNotNullExpressionValue(message, "format(...)");
        Log.d("ChecKIng", message);
    }

    /**
     * Returns NavigationUI's result for navigating with the NavController in target.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, (NavController) this.target);
    }

    /**
     * Ignores view and arguments and runs a click accessibility action on the drag handle in
     * target, returning its result.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        return ((BottomSheetDragHandleView) this.target).performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null);
    }

    @Override
    public final void run(Canvas canvas) {
        // Kind 10 draws with target as a MaskableFrameLayout; any other kind treats target as a
        // NavigationView.
        switch (this.kind) {
            case 10:
                ((MaskableFrameLayout) this.target).draw(canvas);
                return;
            default:
                ((NavigationView) this.target).draw(canvas);
                return;
        }
    }
}
