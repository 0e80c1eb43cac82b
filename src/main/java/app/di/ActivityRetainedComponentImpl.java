/*
 * Implements the retained component as the parent of activity components, holding the singleton
 * component and one memoized retained lifecycle.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import support.ActivityComponentBuilderImpl;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl selfRef = this;
    public final SingletonComponentImpl singletonComponent;
    public final Provider lifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singleton) {
        this.singletonComponent = singleton;
        // DoubleCheck makes the provider create the lifecycle once and return that same object on
        // every later get call.
        this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder tied to this retained component.
        return new ActivityComponentBuilderImpl(this.singletonComponent, this.selfRef, 0);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle)this.lifecycleProvider.get();
    }
}
