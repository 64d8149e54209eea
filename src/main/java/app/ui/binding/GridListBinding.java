/*
 * Binds a layout that is nothing but one GridRecyclerView. bind does no ID lookup; it casts the
 * root, so a root of any other type throws ClassCastException, and there is no missing-view error.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.garmevan.tools.rocket.R;
import com.garmevan.tools.rocket.presentation.ui.GridRecyclerView;

/** Binding of layout/grid_list.xml, written the way ViewBinding generates it. */
public final class GridListBinding {
  private final GridRecyclerView rootView;
  /**
   * Is the root itself, the same object that getRoot() returns.
   */
  public final GridRecyclerView list;

  private GridListBinding(GridRecyclerView rootView, GridRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  public GridRecyclerView getRoot() {
    return rootView;
  }

  public static GridListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GridListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView runs afterwards when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GridListBinding bind(View rootView) {
    GridRecyclerView list = (GridRecyclerView) rootView;
    return new GridListBinding((GridRecyclerView) rootView, list);
  }
}
