/*
 * Binds a LinearLayout screen with a toolbar and a PrivacyPolicyWebView, both found by ID in bind.
 * The inflate overloads create the views detached, attach them when asked, and pass them to bind.
 * bind throws a NullPointerException naming whichever of the two IDs it fails to find first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.garmevan.tools.rocket.R;
import com.garmevan.tools.rocket.presentation.ui.PrivacyPolicyWebView;

/** Binding of layout/privacy_policy.xml, written the way ViewBinding generates it. */
public final class PrivacyPolicyBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  /**
   * The view under this ID in the layout must be this class or a subclass; otherwise the
   * assignment in bind fails with ClassCastException.
   */
  public final PrivacyPolicyWebView webView;

  private PrivacyPolicyBinding(LinearLayout rootView, Toolbar toolbar, PrivacyPolicyWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PrivacyPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only.
    View root = inflater.inflate(R.layout.privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PrivacyPolicyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.webView;
      PrivacyPolicyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }
      return new PrivacyPolicyBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
