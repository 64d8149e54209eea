package app.launcher.list;

import model.AppInfo;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Task for launching application from an AppInfo object
 */
public final class AppLaunchTask extends FullScreenContentCallback {
  final AppInfo info;
  final AppListAdapter adapter;
  
  /**
   * Constructor
   *
   * @param adapter Instance of parent adapter
   * @param info The {@code AppInfo} object containing information
   *             about the application
   */
  AppLaunchTask( final AppListAdapter adapter,  AppInfo info) {
    super();
    this.adapter = adapter;
    this.info = info;
  }
  
  @Override
  public void onAdDismissedFullScreenContent() {
    // Goes through the adapter, so a later launch re-checks the launch intent and shows the same
    // toasts.
    this.adapter.launchPackage(this.info);
  }
}
