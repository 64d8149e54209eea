/*
 * Settings screen that shows PreferencesFragment in a frame below a toolbar. onCreate inflates the
 * binding before setupViews reads it. Both the toolbar arrow and the home options item finish the
 * activity.
 */
package com.garmevan.tools.rocket.presentation.preferences;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.FrameScreenBinding;

import resources.DrawableRes;
import resources.IdRes;
import resources.StringRes;

public final class PreferencesActivity extends AppCompatActivity {

    private FrameScreenBinding binding;

    /**
     * The method must run after onCreate assigns binding.
     */
    private final void setupViews(Bundle bundle) {
        this.binding.toolbar.setTitle(StringRes.preferencesTitle);
        this.binding.toolbar.setNavigationIcon(DrawableRes.backArrow);
        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PreferencesActivity.onNavigationClick(PreferencesActivity.this, view);
            }
        });
        // The fragment is added only on first creation. On recreation the bundle is non-null and
        // the fragment manager restores the existing fragment, so replacing it again is skipped.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, PreferencesFragment.Companion.newInstance()).commit();
        }
    }

    private static final void onNavigationClick(PreferencesActivity preferencesActivity, View view) {
        preferencesActivity.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = FrameScreenBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setupViews(bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Items other than home go to the superclass; home finishes the screen and reports the
        // item as handled.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
