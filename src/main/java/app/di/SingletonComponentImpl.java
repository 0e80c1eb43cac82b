/*
 * Implements the root component, which builders receive as the top of their parent chain.
 */
package app.di;

import assembly.RetainedBuilder;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.DoubleCheck;

import java.util.Set;

import javax.inject.Provider;

import services.ServiceBuilder;

public final class SingletonComponentImpl extends SingletonComponentBase {
    public final SingletonComponentImpl selfRef = this;
    /**
     * DoubleCheck memoizes the provider, so the whole graph shares one DataRepo.
     */
    public final Provider dataRepoProvider = DoubleCheck.provider(new DataRepoProvider());

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // An empty set contributes no flag values, leaving the library default for the fragment
        // context fix.
        return ImmutableSet.of();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedBuilder(this.selfRef);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Passes variant 0; the activity component passes 9 to the same builder class for views.
        return new ServiceBuilder(this.selfRef, 0);
    }
}
