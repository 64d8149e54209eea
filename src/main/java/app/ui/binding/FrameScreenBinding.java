/*
 * Binds a LinearLayout root with a toolbar and a FrameLayout. bind finds both by ID in order, so
 * the returned binding never holds a null view. The first absent ID stops the search with a
 * NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.garmevan.tools.rocket.R;

/** Binding of layout/frame_screen.xml, written the way ViewBinding generates it. */
public final class FrameScreenBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  /**
   * Is looked up by R.id.container, not by an ID of its own name, so renaming that ID in the
   * layout must be matched in bind.
   */
  public final FrameLayout fragmentContainer;

  private FrameScreenBinding(LinearLayout rootView, Toolbar toolbar, FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FrameScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrameScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached, letting the parent supply layout parameters, and attaches only when the
    // flag asks.
    View root = inflater.inflate(R.layout.frame_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }
      return new FrameScreenBinding((LinearLayout) rootView, toolbar, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
