/*
 * Application base that owns the app-wide component manager and runs its one-time injection step
 * in onCreate, ahead of the rest of application start-up.
 */
package app.di;

import application.BaseApplication;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.utils.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import support.RunnableScheduler;

public abstract class HiltAppBase extends BaseApplication implements GeneratedComponentManagerHolder {

    private boolean injected = false;
    /**
     * The manager obtains its component from the supplier passed here and hands back that same
     * component on later calls.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new RunnableScheduler(this, 21));

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // The flag makes every call after the first return at once.
        if (!this.injected) {
            this.injected = true;
            AppEntryPoint entryPoint = (AppEntryPoint) generatedComponent();
            App app = (App) UnsafeCasts.unsafeCast(this);
            entryPoint.getClass();
        }
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate so the component already exists when BaseApplication's
        // start-up code runs.
        hiltInternalInject();
        super.onCreate();
    }
}
