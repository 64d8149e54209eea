package rocket;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The Hilt application: it builds the singleton component that every screen injects from.
 */
@HiltAndroidApp(Application.class)
public class BaseRocketApplication extends Hilt_BaseRocketApplication {
}
