/*
 * Declares a Hilt entry point, installed in the activity component, whose one method takes a
 * HomeActivity.
 */
package app.launcher.list;

import com.garmevan.tools.rocket.presentation.home.HomeActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeActivityInjector {
  void injectHomeActivity( HomeActivity activity);
}
