/*
 * Adapts a ProgressBinding to the field names that older start-screen code reads: inflate builds
 * the newer binding, and the constructor copies its root, message and progress bar.
 */
package com.garmevan.tools.rocket.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.ProgressBinding;

/** The older start screen's binding: ProgressBinding's views under the older names. */
public final class ActivityStartBinding {
  private final LinearLayout rootView;
  public final TextView progressHint;
  public final ProgressBar progress;

  private ActivityStartBinding(ProgressBinding binding) {
    this.rootView = binding.getRoot();
    // progressHint is the wrapped layout's message view, so hint text set here shows as that
    // message.
    this.progressHint = binding.message;
    this.progress = binding.progressBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater) {
    return new ActivityStartBinding(ProgressBinding.inflate(inflater));
  }
}
