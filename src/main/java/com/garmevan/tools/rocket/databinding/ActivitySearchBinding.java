package com.garmevan.tools.rocket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import com.garmevan.tools.rocket.R;
import com.garmevan.tools.rocket.presentation.ui.ListRecyclerView;

/** Binding of layout/search_screen.xml (shared with the current screen), written the way ViewBinding generates it. */
public final class ActivitySearchBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  public final SearchView searchView;
  public final ListRecyclerView searchResults;
  public final TextView emptyView;

  private ActivitySearchBinding(LinearLayout rootView, Toolbar toolbar, SearchView searchView, ListRecyclerView searchResults, TextView emptyView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.searchResults = searchResults;
    this.emptyView = emptyView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchBinding bind(View rootView) {
    int id;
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
      ListRecyclerView searchResults = rootView.findViewById(id);
      if (searchResults == null) {
        break missingId;
      }
      id = R.id.title;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      return new ActivitySearchBinding((LinearLayout) rootView, toolbar, searchView, searchResults, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
