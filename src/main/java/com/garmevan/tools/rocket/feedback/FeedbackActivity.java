/*
 * Hosts a feedback fragment directly in the window's content area and closes itself once a result
 * for request code 1 comes back.
 */
package com.garmevan.tools.rocket.feedback;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public final class FeedbackActivity extends AppCompatActivity {
  private final void showFeedbackFragment(Bundle savedInstanceState) {
    // On recreation the fragment is restored by the framework.
    if (savedInstanceState == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // android.R.id.content is the window's root content view, so no layout needs inflating
      // first.
      transaction.replace(android.R.id.content, FeedbackFragment.Companion.newInstance());
      transaction.commit();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result with request code 1 finishes the activity, whatever its resultCode; the super
    // call still runs afterwards so the framework's own result handling is not skipped.
    if (requestCode == 1) {
      finish();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showFeedbackFragment(savedInstanceState);
  }
}
