/*
 * Binds a screen whose LinearLayout root holds a toolbar and a single EditText. Both inflate
 * overloads go through bind, which finds toolbar, then input, by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.garmevan.tools.rocket.R;

/** Binding of layout/form_screen.xml, written the way ViewBinding generates it. */
public final class FormScreenBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  public final EditText input;

  private FormScreenBinding(LinearLayout rootView, Toolbar toolbar, EditText input) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.input = input;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FormScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a non-null parent is needed, since the root is added to it after
   * inflation.
   */
  public static FormScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormScreenBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id on the absent view. A layout that lacks
    // input reports the resource name of R.id.input.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }
      return new FormScreenBinding((LinearLayout) rootView, toolbar, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
