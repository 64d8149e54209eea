/*
 * Exposes the root, toolbar and frame of a FrameScreenBinding under other field names, inflated
 * without a parent.
 */
package com.garmevan.tools.rocket.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;

import app.ui.binding.FrameScreenBinding;

/** The older settings screen's binding: FrameScreenBinding's views under the older names. */
public final class ActivityPreferencesBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  /**
   * Holds FrameScreenBinding.fragmentContainer, the view with R.id.container.
   */
  public final FrameLayout container;

  private ActivityPreferencesBinding(FrameScreenBinding binding) {
    this.rootView = binding.getRoot();
    this.toolbar = binding.toolbar;
    this.container = binding.fragmentContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPreferencesBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied to the root. Any missing
    // view fails inside FrameScreenBinding.bind.
    return new ActivityPreferencesBinding(FrameScreenBinding.inflate(inflater));
  }
}
