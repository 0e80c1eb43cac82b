/*
 * Produces the view-level Hilt component for views hosted in a fragment. It keeps the four
 * enclosing components from its constructor as public fields. view accepts a view and returns this
 * builder so calls can be chained. build returns a new ViewComponentImpl created with no
 * arguments.
 */
package views;

import android.view.View;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewComponentImpl;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/** Builds the empty component of a view inside a Hilt fragment. */
public final class ViewWithFragmentBuilder implements ViewWithFragmentComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;
    public final FragmentComponentImpl fragmentComponent;

    public ViewWithFragmentBuilder(SingletonComponentImpl singleton, ActivityRetainedComponentImpl retained,
                                   ActivityComponentImpl activity, FragmentComponentImpl fragment) {
        this.singletonComponent = singleton;
        this.activityRetainedComponent = retained;
        this.activityComponent = activity;
        this.fragmentComponent = fragment;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
        return this;
    }

    @Override
    public ViewComponentImpl build() {
        return new ViewComponentImpl();
    }
}
