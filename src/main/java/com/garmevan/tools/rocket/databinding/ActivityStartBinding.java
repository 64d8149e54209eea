package com.garmevan.tools.rocket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.garmevan.tools.rocket.R;

/** Binding of layout/progress.xml (shared with the current screen), written the way ViewBinding generates it. */
public final class ActivityStartBinding {
  private final LinearLayout rootView;
  public final TextView progressHint;
  public final ProgressBar progress;

  private ActivityStartBinding(LinearLayout rootView, TextView progressHint, ProgressBar progress) {
    this.rootView = rootView;
    this.progressHint = progressHint;
    this.progress = progress;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStartBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView progressHint = rootView.findViewById(id);
      if (progressHint == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      return new ActivityStartBinding((LinearLayout) rootView, progressHint, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
