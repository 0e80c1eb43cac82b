package injection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point for injecting MainActivity; it has no injected members. */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ActivityInjector {
}
