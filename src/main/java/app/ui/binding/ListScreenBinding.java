/*
 * Binds a LinearLayout screen that holds a toolbar, a ListRecyclerView, an ImageButton and a
 * Mobile Ads AdView. bind resolves them by ID in that order and builds the binding only when all
 * four are found. The first missing one stops the search and is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.garmevan.tools.rocket.R;
import com.garmevan.tools.rocket.presentation.ui.ListRecyclerView;
import com.google.android.gms.ads.AdView;

/** Binding of layout/list_screen.xml, written the way ViewBinding generates it. */
public final class ListScreenBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  public final ListRecyclerView list;
  public final ImageButton fab;
  /**
   * Is required like the other views, so a layout without this ad view cannot be bound.
   */
  public final AdView adView;

  private ListScreenBinding(LinearLayout rootView, Toolbar toolbar, ListRecyclerView list, ImageButton fab, AdView adView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.list = list;
    this.fab = fab;
    this.adView = adView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself; the flag check below decides.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListScreenBinding bind(View rootView) {
    int id;
    // Breaking out with id still set to the failed lookup is how the error names the right view.
    // For a layout lacking fab, id is R.id.fab.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.list;
      ListRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }
      id = R.id.fab;
      ImageButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }
      return new ListScreenBinding((LinearLayout) rootView, toolbar, list, fab, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
