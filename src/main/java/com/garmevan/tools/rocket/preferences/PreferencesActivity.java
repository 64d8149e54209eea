/*
 * Shows the settings screen. onCreate inflates the view binding, stores it and sets it as content,
 * then configures the toolbar and places a preferences fragment in the layout's container. The
 * binding field must be assigned before setUpToolbarAndFragment runs, because that method reads it
 * three times. Back navigation, through either the toolbar icon or the home menu item, finishes
 * the activity.
 */
package com.garmevan.tools.rocket.preferences;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.andrefrsousa.tools.activitymanager.R;
import com.garmevan.tools.rocket.databinding.ActivityPreferencesBinding;
import com.garmevan.tools.rocket.presentation.preferences.PreferencesFragment;

public final class PreferencesActivity extends AppCompatActivity {
  /**
   * Assigned only in onCreate, so it stays null until then.
   */
  private ActivityPreferencesBinding binding;

  private final void setUpToolbarAndFragment(Bundle savedInstanceState) {
    ActivityPreferencesBinding activityPreferencesBinding = this.binding;
    activityPreferencesBinding.toolbar.setTitle(R.string.drawer_settings);
    ActivityPreferencesBinding activityPreferencesBinding2 = this.binding;
    activityPreferencesBinding2.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_white);
    ActivityPreferencesBinding activityPreferencesBinding3 = this.binding;
    // The navigation icon closes the screen directly instead of going through
    // onOptionsItemSelected.
    activityPreferencesBinding3.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        PreferencesActivity.this.finish();
      }
    });
    // On recreation the fragment is restored by the framework.
    if (savedInstanceState == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // R.id.container lives inside the inflated layout, so this must run after setContentView.
      transaction.replace(R.id.container, PreferencesFragment.Companion.newInstance());
      transaction.commit();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityPreferencesBinding inflate = ActivityPreferencesBinding.inflate(getLayoutInflater());
    this.binding = inflate;
    setContentView(inflate.getRoot());
    setUpToolbarAndFragment(savedInstanceState);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home item is handled here; every other item goes to the superclass, and returning
    // true marks home as consumed.
    if (item.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(item);
    }
    finish();
    return true;
  }
}
