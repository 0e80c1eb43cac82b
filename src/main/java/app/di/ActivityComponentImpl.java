/*
 * Implements the activity component. It keeps references to the singleton and activity-retained
 * parents and hands them to each child builder it creates. View-model support is assembled from
 * the fixed key set and a fresh view-model component builder. Fragment and view builders carry a
 * variant number that picks their behaviour.
 */
package app.di;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import services.ServiceBuilder;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Passed to child builders so they reference this exact component as their activity parent.
     */
    public final ActivityComponentImpl selfRef = this;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityComponentImpl(SingletonComponentImpl singleton, ActivityRetainedComponentImpl activityRetained) {
        this.singletonComponent = singleton;
        this.activityRetainedComponent = activityRetained;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // The last argument selects the builder variant: 8 here for fragments; views get the
        // service builder, which also builds the empty view component.
        return new FragmentComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent, this.selfRef, 8);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a new factory on each call, combining the allowed view-model keys with a builder
        // that creates view-model components under the same retained parent.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent);
    }

    @Override
    public final Set getViewModelKeys() {
        // Exactly one view-model class is registered, keyed by its fully qualified name; the Hilt
        // factory serves only view models whose key is in this set.
        return ImmutableSet.of((String) Preconditions.checkNotNullFromProvides("com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel"));
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ServiceBuilder(this.singletonComponent, 9);
    }
}
