/*
 * Implements the fragment component, holding the singleton, retained and activity components above
 * it. View-model lookups defer to the activity component, so a fragment and its activity use the
 * same key set. View builders receive all four components.
 */
package app.di;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import views.ViewWithFragmentBuilder;

public final class FragmentComponentImpl extends FragmentComponentBase {
    public final FragmentComponentImpl selfRef = this;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(SingletonComponentImpl singleton, ActivityRetainedComponentImpl activityRetained, ActivityComponentImpl activity) {
        this.singletonComponent = singleton;
        this.activityRetainedComponent = activityRetained;
        this.activityComponent = activity;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating keeps one source of allowed view-model keys; the activity component still
        // builds a new factory on each call.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectDashboardFragment(DashboardFragment fragment) {}

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // selfRef makes this fragment component the parent of the built view component.
        return new ViewWithFragmentBuilder(this.singletonComponent, this.activityRetainedComponent, this.activityComponent, this.selfRef);
    }
}
