/*
 * Binds a LinearLayout screen that holds a toolbar, an AppCompat SearchView, a ListRecyclerView
 * and a TextView. bind looks the four up by ID in that order and builds the binding only when each
 * is present, so callers can use every field without null checks. The first absent view raises a
 * NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import com.garmevan.tools.rocket.R;
import com.garmevan.tools.rocket.presentation.ui.ListRecyclerView;

/** Binding of layout/search_screen.xml, written the way ViewBinding generates it. */
public final class SearchScreenBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  /**
   * The layout must use the AppCompat SearchView or a subclass of it, to match the type assigned
   * in bind.
   */
  public final SearchView searchView;
  public final ListRecyclerView list;
  public final TextView title;

  private SearchScreenBinding(LinearLayout rootView, Toolbar toolbar, SearchView searchView, ListRecyclerView list, TextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.list = list;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters; attaching happens below when requested.
    View root = inflater.inflate(R.layout.search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchScreenBinding bind(View rootView) {
    int id;
    // For a layout that lacks title, the first three lookups succeed, id is left on R.id.title,
    // and that name appears in the message.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.list;
      ListRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      return new SearchScreenBinding((LinearLayout) rootView, toolbar, searchView, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
