/*
 * Screen that shows the privacy policy page in a WebView under a toolbar, whose back arrow
 * finishes the activity. onCreate must set the binding before setupViews and the page load, since
 * both read it.
 */
package com.garmevan.tools.rocket.presentation.preferences;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.PrivacyPolicyBinding;

import resources.DrawableRes;
import resources.StringRes;

public final class PrivacyPolicyActivity extends AppCompatActivity {

    private PrivacyPolicyBinding binding;

    /**
     * Sets the toolbar title and back arrow, and routes a tap on the arrow to finish.
     */
    private final void setupViews() {
        this.binding.toolbar.setTitle(StringRes.privacyPolicyTitle);
        this.binding.toolbar.setNavigationIcon(DrawableRes.backArrow);
        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyPolicyActivity.onNavigationClick(PrivacyPolicyActivity.this, view);
            }
        });
    }

    private static final void onNavigationClick(PrivacyPolicyActivity privacyPolicyActivity, View view) {
        privacyPolicyActivity.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = PrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setupViews();
        // The page is loaded on each onCreate call, because no saved WebView state is restored
        // here.
        this.binding.webView.loadUrl("https://rocket-developer.example/privacy/");
    }
}
