package app.di;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.utils.App;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated Hilt entry point for the application graph. */
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = App.class)
@GeneratedEntryPoint
public interface AppEntryPoint {
}
