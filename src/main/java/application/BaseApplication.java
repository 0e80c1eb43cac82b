package application;

import android.app.Application;

/** The application's base class below the Hilt base. */
public abstract class BaseApplication extends Application {
}
