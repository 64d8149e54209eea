/*
 * Binds a LinearLayout root with a header LinearLayout, an icon, a text, an expand icon and a
 * ListRecyclerView. Both inflate overloads pass the views to bind, which looks the five children
 * up by ID in a fixed order and builds the binding only when each is found. The first absent one
 * raises a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garmevan.tools.rocket.R;
import com.garmevan.tools.rocket.presentation.ui.ListRecyclerView;

/** Binding of layout/image_list.xml, written the way ViewBinding generates it. */
public final class ImageListBinding {
  private final LinearLayout rootView;
  public final LinearLayout header;
  public final ImageView icon;
  public final TextView text;
  public final ImageView expandIcon;
  public final ListRecyclerView activityList;

  private ImageListBinding(LinearLayout rootView, LinearLayout header, ImageView icon, TextView text, ImageView expandIcon, ListRecyclerView activityList) {
    this.rootView = rootView;
    this.header = header;
    this.icon = icon;
    this.text = text;
    this.expandIcon = expandIcon;
    this.activityList = activityList;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters without receiving the root; addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageListBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it identifies the one that failed. With
    // header, icon and text present but expandIcon missing, the message carries the resource name
    // of expandIcon.
    missingId: {
      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      id = R.id.expandIcon;
      ImageView expandIcon = rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }
      id = R.id.activityList;
      ListRecyclerView activityList = rootView.findViewById(id);
      if (activityList == null) {
        break missingId;
      }
      // The root cast comes after all the lookups, so a root that is not a LinearLayout, with
      // every child present, throws ClassCastException instead.
      return new ImageListBinding((LinearLayout) rootView, header, icon, text, expandIcon, activityList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
