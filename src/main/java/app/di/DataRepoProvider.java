/*
 * Creates a new DataRepo per get; the singleton component memoizes it with DoubleCheck.
 */
package app.di;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataRepo;

import javax.inject.Provider;

public final class DataRepoProvider implements Provider {
    @Override
    public final Object get() {
        return new DataRepo();
    }
}
