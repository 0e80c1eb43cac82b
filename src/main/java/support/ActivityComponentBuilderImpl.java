package support;

import android.app.Activity;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Builds an activity's component under its retained and singleton components. */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final int variant;

    public ActivityComponentBuilderImpl(SingletonComponentImpl singleton, ActivityRetainedComponentImpl retained, int variant) {
        this.singletonComponent = singleton;
        this.activityRetainedComponent = retained;
        this.variant = variant;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
