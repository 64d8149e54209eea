/*
 * Binds a layout whose LinearLayout root holds a FrameLayout, an ImageView and an EditText.
 * inflate creates the views detached and hands them to bind, which looks the three children up in
 * a fixed order and builds the binding only when all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.garmevan.tools.rocket.R;

/** Binding of layout/editor.xml, written the way ViewBinding generates it. */
public final class EditorBinding {
  private final LinearLayout rootView;
  public final FrameLayout frame;
  public final ImageView image;
  public final EditText shortcutName;

  private EditorBinding(LinearLayout rootView, FrameLayout frame, ImageView image, EditText shortcutName) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.shortcutName = shortcutName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets the root's layout parameters. Attaching waits for the flag
    // check, so one path serves both cases.
    View root = inflater.inflate(R.layout.editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditorBinding bind(View rootView) {
    int id;
    // The block is left at the first null lookup, with id naming that view, and the resource name
    // of that ID goes into the exception message.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.shortcutName;
      EditText shortcutName = rootView.findViewById(id);
      if (shortcutName == null) {
        break missingId;
      }
      // The root is cast only here, after the children are found. A root of another type with all
      // children present throws ClassCastException rather than the missing-view error.
      return new EditorBinding((LinearLayout) rootView, frame, image, shortcutName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
