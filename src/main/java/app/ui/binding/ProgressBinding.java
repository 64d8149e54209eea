/*
 * Binds a LinearLayout that holds a TextView and a ProgressBar. inflate builds the views, attaches
 * them if asked, and hands them to bind. bind finds message, then progressBar, by ID and fails
 * with a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.garmevan.tools.rocket.R;

/** Binding of layout/progress.xml, written the way ViewBinding generates it. */
public final class ProgressBinding {
  private final LinearLayout rootView;
  public final TextView message;
  public final ProgressBar progressBar;

  private ProgressBinding(LinearLayout rootView, TextView message, ProgressBar progressBar) {
    this.rootView = rootView;
    this.message = message;
    this.progressBar = progressBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a non-null parent still sets the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressBinding bind(View rootView) {
    int id;
    // A null result leaves the block with id on that view. If message is present but progressBar
    // is not, the exception names the resource of progressBar.
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      return new ProgressBinding((LinearLayout) rootView, message, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
