package app.launcher.list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DualTextBinding;

import java.util.List;

import model.ActivityItem;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import resources.StringRes;

import app.shortcut.ShortcutEditDialogFragment;

import app.shortcut.AppNavigator;
import app.shortcut.AppUtils;

import kotlin.text.StringsKt;

/**
 * Adapter for a recycler view that displays a list of activities
 *
 * <p>Activities are provided by a list of ActivityItem objects. Each item
 * in the list is represented by a DualTextBinding, which contains two
 * text views: a primary and a secondary text view. The primary text view
 * displays the label of the activity, or its class name when the label is
 * empty, shortened before a dot, while the secondary text view displays
 * the class name of the activity.
 * </p>
 *
 * <p>An {@code ActivityListAdapter} also allows the user to long click on
 * an item in the list to display a dialog with options to create a shortcut
 * for the activity or run it.
 * </p>
 *
 * @param container The host that contains the recycler view
 * @param appActivityList The list of activities to display
 * @param childMode Whether only the class names are shown, with the search
 * query highlighted
 * @param searchQuery The search query to highlight
 */
public final class ActivityListAdapter extends RecyclerView.Adapter {
  private final ListHost container;
  private final List activities;
  private final boolean childMode;
  private final String searchQuery;
  
  public ActivityListAdapter( ListHost container, 
                              List appActivityList,
                              boolean childMode,
                              String searchQuery) {
    super();
    
    this.container = container;
    // The list reference is kept, not copied, so getItemCount reflects later changes to that same
    // list.
    this.activities = appActivityList;
    this.childMode = childMode;
    this.searchQuery = searchQuery;
  }
  
  /**
   * Returns the host that contains the recycler view
   *
   * @return The container host
   */
  public final ListHost getContainer() {
    return this.container;
  }
  
  /**
   * Binds an ActivityItem object to an ActivityViewHolder
   *
   * @param holder The view holder for the item
   * @param position The position of the item in the list
   */
  public void bindItem( final ActivityViewHolder holder, 
                        final int position) {
    final ActivityItem info = (ActivityItem) this.activities.get(position);
    
    // Child mode hides the primary text and shows only the class name, with the search query
    // highlighted.
    if (this.childMode) {
      holder.getBinding().childTextPrimary.setVisibility(View.GONE);
      holder.getBinding().childTextSecondary.setText(info.getComponent().getClassName());
      AppUtils.highlightText(holder.getBinding().childTextSecondary, this.searchQuery);
    }  else  {
      // Visibility is set on both branches, so the row never depends on what an earlier bind left
      // behind.
      holder.getBinding().childTextPrimary.setVisibility(View.VISIBLE);
      // An empty label (length 0) falls back to the component's class name before the text is
      // shortened.
      String label = info.getLabel().length() > 0 ? info.getLabel() : info.getComponent().getClassName();
      holder.getBinding().childTextPrimary.setText(
        StringsKt.substringBefore(label, ".", label));
      holder.getBinding().childTextSecondary.setText(info.getComponent().getClassName());
    }
    
    holder.getBinding().itemLayout.setOnLongClickListener(v -> {
      showActivityMenu(info);
      // Returning true consumes the long press, so the click listener does not also fire.
      return true;
    });
    // A plain click starts the activity directly and bypasses the interstitial ad.
    holder.getBinding().itemLayout.setOnClickListener(v -> AppNavigator.startActivitySafely(this.container.getActivity(), info.getComponent()));
  }
  
  /**
   * Creates and returns an {@code ActivityViewHolder} instance
   *
   * @param parent The parent view group
   * @param viewType The type of the view
   * @return An instance of {@code ActivityViewHolder}
   */
  @Override
  public ActivityViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
    DualTextBinding binding = DualTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ActivityViewHolder(binding);
  }
  
  /**
   * Returns the number of items in this adapter
   *
   * @return The number of items in this adapter
   */
  @Override
  public int getItemCount() {
    return this.activities.size();
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates ActivityViewHolder instances.
    this.bindItem((ActivityViewHolder) holder, position);
  }
  
  /**
   * Displays a dialog with options for an activity, i.e. creating a shortcut
   * or running the activity
   *
   * @param info The activity to display options for
   */
  private void showActivityMenu( final ActivityItem info) {
    CharSequence[] options = new CharSequence[] {
      AppUtils.getString(StringRes.OPTION_CREATE_SHORTCUT),
      AppUtils.getString(StringRes.OPTION_LAUNCH)
    };
    
    new AlertDialog.Builder(this.container.getActivity())
        .setTitle(info.getLabel())
        .setItems(options, (DialogInterface dialog,  int which) -> {
          switch (which){
            case 0:
              // Open the shortcut editor for this activity
              ShortcutEditDialogFragment dialogFragment = new ShortcutEditDialogFragment();
              Bundle args = new Bundle();
              // Stored under the key "activity"; reading it back requires the same key.
              args.putParcelable("activity", info.getComponent());
              dialogFragment.setArguments(args);
              dialogFragment.show(this.container.getActivity().getSupportFragmentManager(), "");
              break ;
            // Last case, so the missing break causes no fall-through. Any other index is ignored.
            case 1:
              final InterstitialAd interstitialAd = this.container.getInterstitialAd();
              
              // Without an ad the activity starts immediately, just as a plain click does.
              if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new ActivityLaunchTask(this,  info));
                interstitialAd.show(this.container.getActivity());
              }  else  {
                AppNavigator.startActivitySafely(this.container.getActivity(), info.getComponent());
              }
          }
        })
        .show();
  }
  
  /**
   * View holder for activities
   */
  public static final class ActivityViewHolder extends RecyclerView.ViewHolder {
    private final DualTextBinding binding;
    
    /**
     * Constructor
     *
     * @param binding The binding for the item view
     */
    public ActivityViewHolder( DualTextBinding binding) {
      super(binding.getRoot());
      
      this.binding = binding;
    }
    
    /**
     * Returns the binding for the item view
     *
     * @return The binding for the item view
     */
    public final DualTextBinding getBinding() {
      return this.binding;
    }
  }
}
