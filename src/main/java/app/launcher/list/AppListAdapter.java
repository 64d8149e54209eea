package app.launcher.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageListBinding;

import com.garmevan.tools.rocket.RocketApplication;

import java.util.List;

import model.AppInfo;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import resources.IconIds;
import resources.StringRes;

import app.shortcut.AppNavigator;
import app.shortcut.AppUtils;

/**
 * Adapter for displaying a list of installed applications
 */
public final class AppListAdapter extends RecyclerView.Adapter {
  /**
   * View holder for list items
   */
  public static final class AppViewHolder extends RecyclerView.ViewHolder {
    private final ImageListBinding binding;

    /**
     * Constructor
     *
     * @param binding The binding for the item view
     */
    public AppViewHolder( ImageListBinding binding) {
      super(binding.getRoot());
      
      this.binding = binding;
    }
    
    /**
     * Returns the binding for the item view
     *
     * @return The binding for the item view
     */
    public final ImageListBinding getBinding() {
      return this.binding;
    }
  }
  
  private final ListHost container;
  private final boolean showDetails;
  private List apps;
  private String query;
  
  /**
   * Constructor
   *
   * @param container The container host
   * @param appList The list of applications
   * @param showDetails Whether to show detailed information
   */
  public AppListAdapter( ListHost container,  List appList, boolean showDetails) {
    super();
    
    this.container = container;
    this.apps = appList;
    this.showDetails = showDetails;
    this.query = "";
  }
  
  /**
   * Returns current app list
   *
   * @return Current app list
   */
  public final List getApps() {
    return this.apps;
  }
  
  /**
   * Launches the app
   *
   * @param info The application information
   */
  public final void launchPackage( final AppInfo info) {
    // Public entry point so AppLaunchTask can launch through this adapter.
    this.launchApp(info);
  }
  
  /**
   * Binds a list item to the provided view holder
   *
   * @param holder The view holder for the list item
   * @param position The position of the list item
   */
  public void bindItem( final AppViewHolder holder,  final int position) {
    // Position indexes the list given by the most recent updateList call, or by the constructor.
    final AppInfo info = (AppInfo) this.apps.get(position);
    holder.getBinding().text.setText(info.getLabel());
    
    if (this.showDetails) {
      AppUtils.highlightText(holder.getBinding().text, this.query);
    }
    
    holder.getBinding().icon.setImageDrawable(info.getIcon());
    // A new child adapter is built on each bind, so it always carries the current query and
    // display mode.
    holder.getBinding().activityList.setAdapter(new ActivityListAdapter(this.container, info.getActivities(),  this.showDetails, this.query));
    // Set on every bind because recycled holders keep the icon state of the item they showed
    // before.
    holder.getBinding().expandIcon.setImageResource(this.showDetails ? IconIds.ICON_EXPANDED : IconIds.ICON_COLLAPSED);
    holder.getBinding().activityList.setVisibility(this.showDetails ? View.VISIBLE : View.GONE);
    
    holder.getBinding().header.setOnLongClickListener((View v) -> {
      CharSequence[] options = new CharSequence[] {
        AppUtils.getString(StringRes.OPTION_CREATE_SHORTCUT),
        AppUtils.getString(StringRes.OPTION_LAUNCH)
      };
      
      new AlertDialog.Builder(this.container.getActivity())
        .setTitle(info.getLabel())
        .setItems(options,
           (DialogInterface dialog,  int which) -> {
             switch (which){
               case 0:
                 AppNavigator.createAppShortcut(this.container.getActivity(), info);
                 break ;
               case 1:
                 // Checked before the ad, so an app with no launch intent gets its message at
                 // once and never waits for the ad.
                 if (!this.isLaunchable(info)) {
                   AppUtils.showToast(this.container.getActivity(), AppUtils.getString(StringRes.MSG_NOT_LAUNCHABLE, info.getLabel()));
                   return ;
                 }
                 
                 final InterstitialAd interstitialAd = this.container.getInterstitialAd();
                 
                 // Without an interstitial ad the app is launched immediately.
                 if (interstitialAd != null) {
                   interstitialAd.setFullScreenContentCallback(new AppLaunchTask(this,  info));
                   interstitialAd.show(this.container.getActivity());
                 }  else  {
                   this.launchApp(info);
                 }
                 
                 break ;
             }
           })
        .show();
        
      
      // Returning true consumes the long press, so the header's click toggle does not also run.
      return true;
    });
    
    holder.getBinding().header.setOnClickListener((View v) -> {
      // Toggles from the list's current visibility and keeps the expand icon in step with it.
      if (holder.getBinding().activityList.getVisibility() == View.VISIBLE) {
        holder.getBinding().activityList.setVisibility(View.GONE);
        holder.getBinding().expandIcon.setImageResource(IconIds.ICON_COLLAPSED);
      }  else  {
        holder.getBinding().activityList.setVisibility(View.VISIBLE);
        holder.getBinding().expandIcon.setImageResource(IconIds.ICON_EXPANDED);
      }
    });
  }
  
  @Override
  public AppViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
    ImageListBinding binding = ImageListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new AppViewHolder(binding);
  }
  
  /**
   * Updates the adapter with new application data and filter query
   *
   * @param newPackageInfo The new package information
   * @param query The filter query
   */
  public final void updateList( List newPackageInfo,  String query) {
    this.query = query;
    // Only stores the new list and query. No change notification is sent here, so any redraw is up
    // to the caller.
    this.apps = newPackageInfo;
  }
  
  @Override
  public int getItemCount() {
    return this.apps.size();
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates AppViewHolder instances.
    this.bindItem((AppViewHolder) holder,  position);
  }
  
  /**
   * An app counts as launchable only when the package manager returns a launch intent for its
   * package.
   */
  private boolean isLaunchable( AppInfo info) {
    RocketApplication app = RocketApplication.Companion.getInstance();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(info.getPackageName());
    
    return intent != null;
  }
  
  private void launchApp( AppInfo info) {
    RocketApplication app = RocketApplication.Companion.getInstance();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(info.getPackageName());
    
    // Checked again here because the ad delays the launch past the menu check, and the launch
    // intent can be gone by then.
    if (intent == null) {
      AppUtils.showToast(this.container.getActivity(), AppUtils.getString(StringRes.MSG_NOT_LAUNCHABLE, info.getLabel()));
      return;
    }
    
    AppUtils.showToast(this.container.getActivity(), AppUtils.getString(StringRes.MSG_LAUNCHING, info.getLabel()));
    
    this.container.getActivity().startActivity(intent);
  }
}
