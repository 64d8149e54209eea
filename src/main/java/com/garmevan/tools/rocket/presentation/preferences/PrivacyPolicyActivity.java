package com.garmevan.tools.rocket.presentation.preferences;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.PrivacyPolicyBinding;

import kotlin.jvm.internal.Intrinsics;

import resources.DrawableRes;
import resources.StringRes;

public final class PrivacyPolicyActivity extends AppCompatActivity {

    private PrivacyPolicyBinding binding;

    /**
     * Requires binding. The back icon closes the screen.
     */
    private final void setupViews() {
        PrivacyPolicyBinding privacyPolicyBinding = this.binding;
        if (privacyPolicyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            privacyPolicyBinding = null;
        }
        privacyPolicyBinding.toolbar.setTitle(StringRes.privacyPolicyTitle);
        PrivacyPolicyBinding privacyPolicyBinding2 = this.binding;
        if (privacyPolicyBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            privacyPolicyBinding2 = null;
        }
        privacyPolicyBinding2.toolbar.setNavigationIcon(DrawableRes.backArrow);
        PrivacyPolicyBinding privacyPolicyBinding3 = this.binding;
        if (privacyPolicyBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            privacyPolicyBinding3 = null;
        }
        privacyPolicyBinding3.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyPolicyActivity.setupViews$lambda$0(PrivacyPolicyActivity.this, view);
            }
        });
    }

    private static final void setupViews$lambda$0(PrivacyPolicyActivity privacyPolicyActivity, View view) {
        Intrinsics.checkNotNullParameter(privacyPolicyActivity, "this$0");
        privacyPolicyActivity.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PrivacyPolicyBinding privacyPolicyBindingInflate = PrivacyPolicyBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(privacyPolicyBindingInflate, "inflate(...)");
        this.binding = privacyPolicyBindingInflate;
        // Stays null only when the check below throws.
        PrivacyPolicyBinding privacyPolicyBinding = null;
        if (privacyPolicyBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            privacyPolicyBindingInflate = null;
        }
        setContentView(privacyPolicyBindingInflate.getRoot());
        // The toolbar is configured before the page starts loading.
        setupViews();
        PrivacyPolicyBinding privacyPolicyBinding2 = this.binding;
        if (privacyPolicyBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            privacyPolicyBinding = privacyPolicyBinding2;
        }
        // The fixed policy page is loaded on every onCreate, including recreation after rotation.
        privacyPolicyBinding.webView.loadUrl("https://rocket-developer.example/privacy/");
    }
}
