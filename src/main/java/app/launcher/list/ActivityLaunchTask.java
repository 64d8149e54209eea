package app.launcher.list;

import model.ActivityItem;

import app.shortcut.AppNavigator;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Task for starting the activity of an ActivityItem object
 */
public final class ActivityLaunchTask extends FullScreenContentCallback {
  final ActivityItem item;
  final ActivityListAdapter adapter;
  
  /**
   * Constructor
   *
   * @param adapter Instance of parent adapter
   * @param item The {@code ActivityItem} object containing information
   *             about the activity
   */
  ActivityLaunchTask( final ActivityListAdapter adapter, ActivityItem item) {
    super();
    this.adapter = adapter;
    this.item = item;
  }
  
  @Override
  public void onAdDismissedFullScreenContent() {
    // The activity is looked up from the container when the task runs, not at show time, so
    // the launch uses whatever activity the host returns at that time.
    AppNavigator.startActivitySafely(this.adapter.getContainer().getActivity(), this.item.getComponent());
  }
}
