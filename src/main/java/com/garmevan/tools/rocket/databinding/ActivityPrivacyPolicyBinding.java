/*
 * Exposes the root, toolbar and web view of a PrivacyPolicyBinding, copying the references once in
 * the constructor.
 */
package com.garmevan.tools.rocket.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.garmevan.tools.rocket.presentation.ui.PrivacyPolicyWebView;

import app.ui.binding.PrivacyPolicyBinding;

/** The older privacy policy screen's binding: PrivacyPolicyBinding's views. */
public final class ActivityPrivacyPolicyBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  public final PrivacyPolicyWebView webView;

  private ActivityPrivacyPolicyBinding(PrivacyPolicyBinding binding) {
    this.rootView = binding.getRoot();
    this.toolbar = binding.toolbar;
    this.webView = binding.webView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
    // Only an inflate without a parent is offered. The views are found and checked by
    // PrivacyPolicyBinding.bind, which throws if either one is missing.
    return new ActivityPrivacyPolicyBinding(PrivacyPolicyBinding.inflate(inflater));
  }
}
