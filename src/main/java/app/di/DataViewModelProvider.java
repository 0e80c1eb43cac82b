/*
 * Builds a new DataViewModel on each get, passing the DataRepo from the singleton component's
 * memoized provider, so every view model created this way shares one repository.
 */
package app.di;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataRepo;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel;

import javax.inject.Provider;

public final class DataViewModelProvider implements Provider {
    public final SingletonComponentImpl singletonComponent;

    public DataViewModelProvider(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final Object get() {
        return new DataViewModel((DataRepo)this.singletonComponent.dataRepoProvider.get());
    }
}
