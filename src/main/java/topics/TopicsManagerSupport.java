package topics;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Builds a fragment's component under its activity's components. */
public final class TopicsManagerSupport implements FragmentComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;
    public final int variant;

    public TopicsManagerSupport(SingletonComponentImpl singleton, ActivityRetainedComponentImpl retained,
                                ActivityComponentImpl activity, int variant) {
        this.singletonComponent = singleton;
        this.activityRetainedComponent = retained;
        this.activityComponent = activity;
        this.variant = variant;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponentImpl build() {
        return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }
}
