/*
 * Stores the given AppsUseCase into a HomeActivity's appsUseCase field directly, with no checks.
 */
package app.launcher.list;

import com.garmevan.tools.rocket.presentation.home.HomeActivity;

import usecase.AppsUseCase;

public abstract class HomeActivityBinder {
  public static void injectAppsUseCase(final HomeActivity activity, final AppsUseCase appsUseCase) {
    activity.appsUseCase = appsUseCase;
  }
}
