/*
 * Shows the privacy policy as a web page below a toolbar whose back icon closes the activity.
 * onCreate inflates the view binding, stores it, sets it as content, configures the toolbar, then
 * loads a fixed address into the WebView. The binding field must be set before setUpToolbar or the
 * WebView access runs.
 */
package com.garmevan.tools.rocket.preferences;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.andrefrsousa.tools.activitymanager.R;
import com.garmevan.tools.rocket.databinding.ActivityPrivacyPolicyBinding;

public final class PrivacyPolicyActivity extends AppCompatActivity {
  /**
   * Assigned in onCreate before any other read; every use in this class depends on that order.
   */
  private ActivityPrivacyPolicyBinding binding;

  private final void setUpToolbar() {
    ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding = this.binding;
    activityPrivacyPolicyBinding.toolbar.setTitle(R.string.pref_privacy_policy);
    ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding2 = this.binding;
    activityPrivacyPolicyBinding2.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_white);
    ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding3 = this.binding;
    activityPrivacyPolicyBinding3.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        PrivacyPolicyActivity.this.finish();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityPrivacyPolicyBinding inflate = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
    this.binding = inflate;
    setContentView(inflate.getRoot());
    setUpToolbar();
    // No saved state is checked here, so the page is requested again each time the activity is
    // created, including after recreation.
    ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding = this.binding;
    activityPrivacyPolicyBinding.webView.loadUrl("https://developer.example/privacy/");
  }
}
