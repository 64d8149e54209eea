/*
 * Binds a row whose LinearLayout root holds a primary and a secondary TextView. Both inflate
 * overloads end in bind, which finds each child by ID, so a binding exists only once every view in
 * it has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garmevan.tools.rocket.R;

/** Binding of layout/dual_text.xml, written the way ViewBinding generates it. */
public final class DualTextBinding {
  private final LinearLayout rootView;
  /**
   * Is the root view itself, cast again, so itemLayout and getRoot() return the same object.
   */
  public final LinearLayout itemLayout;
  public final TextView childTextPrimary;
  public final TextView childTextSecondary;

  private DualTextBinding(LinearLayout rootView, LinearLayout itemLayout, TextView childTextPrimary, TextView childTextSecondary) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.childTextPrimary = childTextPrimary;
    this.childTextSecondary = childTextSecondary;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DualTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DualTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The parent only supplies layout
    // parameters, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.dual_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DualTextBinding bind(View rootView) {
    int id;
    // id holds the last ID looked up, so a break leaves it on the missing view. If the primary
    // text is found but the secondary is absent, the error names childTextSecondary.
    missingId: {
      LinearLayout itemLayout = (LinearLayout) rootView;
      id = R.id.childTextPrimary;
      TextView childTextPrimary = rootView.findViewById(id);
      if (childTextPrimary == null) {
        break missingId;
      }
      id = R.id.childTextSecondary;
      TextView childTextSecondary = rootView.findViewById(id);
      if (childTextSecondary == null) {
        break missingId;
      }
      return new DualTextBinding((LinearLayout) rootView, itemLayout, childTextPrimary, childTextSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
