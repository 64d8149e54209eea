package com.garmevan.tools.rocket.presentation.preferences;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.FrameScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import resources.DrawableRes;
import resources.IdRes;
import resources.StringRes;

public final class PreferencesActivity extends AppCompatActivity {

    private FrameScreenBinding binding;

    /**
     * Each binding read repeats the uninitialised check. The method must run after onCreate
     * assigns binding.
     */
    private final void setupViews(Bundle bundle) {
        FrameScreenBinding formScreenBinding = this.binding;
        if (formScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formScreenBinding = null;
        }
        formScreenBinding.toolbar.setTitle(StringRes.preferencesTitle);
        FrameScreenBinding formScreenBinding2 = this.binding;
        if (formScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formScreenBinding2 = null;
        }
        formScreenBinding2.toolbar.setNavigationIcon(DrawableRes.backArrow);
        FrameScreenBinding formScreenBinding3 = this.binding;
        if (formScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formScreenBinding3 = null;
        }
        formScreenBinding3.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PreferencesActivity.setupViews$lambda$0(PreferencesActivity.this, view);
            }
        });
        // The fragment manager restores fragments from saved state, so the preferences fragment is
        // added only on first creation. Adding it again would duplicate it.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, PreferencesFragment.Companion.newInstance()).commit();
        }
    }

    private static final void setupViews$lambda$0(PreferencesActivity preferencesActivity, View view) {
        Intrinsics.checkNotNullParameter(preferencesActivity, "this$0");
        preferencesActivity.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FrameScreenBinding formScreenBindingInflate = FrameScreenBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(formScreenBindingInflate, "inflate(...)");
        this.binding = formScreenBindingInflate;
        if (formScreenBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formScreenBindingInflate = null;
        }
        setContentView(formScreenBindingInflate.getRoot());
        // The saved state is passed on so setupViews can tell first creation from recreation.
        setupViews(bundle);
    }

    /**
     * Only the home item is handled here, by closing the screen. Every other item goes to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
