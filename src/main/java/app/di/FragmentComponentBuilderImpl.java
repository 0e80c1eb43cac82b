/*
 * Hilt's fragment-component builder. It holds the singleton, activity-retained and activity
 * components it was made with, and passes those three into each FragmentComponentImpl that build
 * creates.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Builds a fragment's component under its activity's components. */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;
    public final int variant;

    public FragmentComponentBuilderImpl(SingletonComponentImpl singleton, ActivityRetainedComponentImpl retained,
                                        ActivityComponentImpl activity, int variant) {
        this.singletonComponent = singleton;
        this.activityRetainedComponent = retained;
        this.activityComponent = activity;
        this.variant = variant;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // The fragment is not kept. Returning this only continues the builder chain, and build
        // depends on the parent components alone.
        return this;
    }

    @Override
    public FragmentComponentImpl build() {
        return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }
}
