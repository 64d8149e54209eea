/*
 * Binds a layout made of a single ImageView, with no children to look up. bind casts the root
 * directly, so icon and getRoot() are the same view, and a root of another type fails with
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.garmevan.tools.rocket.R;

/** Binding of layout/image.xml, written the way ViewBinding generates it. */
public final class ImageBinding {
  private final ImageView rootView;
  public final ImageView icon;

  private ImageBinding(ImageView rootView, ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  public ImageView getRoot() {
    return rootView;
  }

  public static ImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so attaching stays under the control of the flag below.
    View root = inflater.inflate(R.layout.image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageBinding bind(View rootView) {
    ImageView icon = (ImageView) rootView;
    return new ImageBinding((ImageView) rootView, icon);
  }
}
