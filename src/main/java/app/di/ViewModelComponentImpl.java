/*
 * Supplies the map from view-model class name to provider that Hilt's view-model factory looks up.
 * The map has a single entry, built anew on each call, and its provider draws its dependencies
 * from the singleton component.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/** View-model graph: serves DataViewModel, the one Hilt view model, from the singleton graph. */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentImpl(SingletonComponentImpl singleton, ActivityRetainedComponentImpl activityRetained) {
        this.singletonComponent = singleton;
        this.activityRetainedComponent = activityRetained;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The key must equal DataViewModel's fully qualified class name, since Hilt matches by
        // that name. The raw cast fits the specific provider to Provider<ViewModel>. singletonMap
        // returns an immutable map.
        return Collections.singletonMap(
                "com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel",
                (Provider) new DataViewModelProvider(singletonComponent));
    }
}
