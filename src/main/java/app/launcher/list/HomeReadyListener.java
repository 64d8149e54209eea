package app.launcher.list;

import com.garmevan.tools.rocket.presentation.home.HomeActivity;

public interface HomeReadyListener {
  /**
   * Receives the HomeActivity instance as its only argument.
   */
  void onHomeReady( HomeActivity activity);
}
