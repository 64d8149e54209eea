/*
 * Binds a LinearLayout root with a toolbar, a FrameLayout, a Mobile Ads AdView and an ImageButton.
 * inflate creates the views unattached, attaches them when asked, and calls bind. bind finds the
 * four children by ID in a fixed order and builds the binding only when all are present; otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.garmevan.tools.rocket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.garmevan.tools.rocket.R;
import com.google.android.gms.ads.AdView;

/** Binding of layout/activity_home.xml, written the way ViewBinding generates it. */
public final class ActivityHomeBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  public final FrameLayout content;
  public final AdView adView;
  public final ImageButton searchButton;

  private ActivityHomeBinding(LinearLayout rootView, Toolbar toolbar, FrameLayout content, AdView adView, ImageButton searchButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.content = content;
    this.adView = adView;
    this.searchButton = searchButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters here. attachToParent true needs a
    // non-null parent, since addView runs on it.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHomeBinding bind(View rootView) {
    int id;
    // id is set before each lookup. When adView is missing, the first two lookups pass, the block
    // is left with id on R.id.adView, and the message gives that resource name.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }
      id = R.id.searchButton;
      ImageButton searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }
      return new ActivityHomeBinding((LinearLayout) rootView, toolbar, content, adView, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
