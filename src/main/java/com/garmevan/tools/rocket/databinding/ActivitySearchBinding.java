/*
 * Adapts a SearchScreenBinding to the field names that older search-screen code reads. inflate
 * builds the newer binding, and the private constructor copies its root and four views into final
 * fields. Each field refers to a view of the wrapped binding; none is created here.
 */
package com.garmevan.tools.rocket.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import com.garmevan.tools.rocket.presentation.ui.ListRecyclerView;

import app.ui.binding.SearchScreenBinding;

/** The older search screen's binding: SearchScreenBinding's views under the older names. */
public final class ActivitySearchBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  public final SearchView searchView;
  public final ListRecyclerView searchResults;
  public final TextView emptyView;

  private ActivitySearchBinding(SearchScreenBinding binding) {
    this.rootView = binding.getRoot();
    this.toolbar = binding.toolbar;
    this.searchView = binding.searchView;
    this.searchResults = binding.list;
    // emptyView is the wrapped layout's title view, so text meant for the empty state appears
    // there.
    this.emptyView = binding.title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    return new ActivitySearchBinding(SearchScreenBinding.inflate(inflater));
  }
}
