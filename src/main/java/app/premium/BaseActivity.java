/*
 * Hilt activity base: it creates its ActivityComponentManager lazily and only once, runs inject
 * before super.onCreate, and wraps the default view-model factory so that Hilt view models are
 * resolved from this activity's graph.
 */
package app.premium;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import injection.ActivityInjector;

/** Hilt base of MainActivity: its component comes from the app's graph, and so do its view models. */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the component exists when the superclass
        // restores fragments that ask for it.
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // This is double-checked locking. The volatile field together with the second null check
        // inside the lock ensures that only one manager is created, even if two threads ask at the
        // same time.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // The flag makes repeated calls, for example from a subclass override, do nothing after
        // the first.
        if (!injected) {
            injected = true;
            // MainActivity has no injected members; the cast checks that the graph serves it.
            ((ActivityInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves @HiltViewModel classes and hands every other class to the default
        // factory passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
