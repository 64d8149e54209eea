package com.garmevan.tools.rocket.presentation.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.binding.FormScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import resources.DrawableRes;
import resources.IdRes;
import resources.MenuRes;
import resources.StringRes;

import app.shortcut.AppNavigator;

public final class FeedbackActivity extends AppCompatActivity {

    private FormScreenBinding binding;

    /**
     * Requires binding, which onCreate sets first. The navigation icon and the home menu item both
     * close the screen.
     */
    private final void setupToolbar() {
        FormScreenBinding formScreenBinding = this.binding;
        if (formScreenBinding == null) {
            // Throws when called before onCreate inflates the binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formScreenBinding = null;
        }
        Toolbar toolbar = formScreenBinding.toolbar;
        toolbar.setTitle(StringRes.feedbackTitle);
        toolbar.inflateMenu(MenuRes.feedback);
        toolbar.setNavigationIcon(DrawableRes.backArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeedbackActivity.setupToolbar$lambda$1$lambda$0(FeedbackActivity.this, view);
            }
        });
        toolbar.setOnMenuItemClickListener(menuItem -> setupToolbar$lambda$1$lambda$2(this, menuItem));
    }

    private static final void setupToolbar$lambda$1$lambda$0(FeedbackActivity feedbackActivity, View view) {
        Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
        feedbackActivity.finish();
    }

    /**
     * Returns true for handled items. Other ids return false so default menu handling still runs.
     */
    private static final boolean setupToolbar$lambda$1$lambda$2(FeedbackActivity feedbackActivity, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            feedbackActivity.finish();
            return true;
        } else if (itemId == IdRes.actionSend) {
            FormScreenBinding formScreenBinding = feedbackActivity.binding;
            if (formScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                formScreenBinding = null;
            }
            // Sends the typed text as the email body argument; the third argument is passed as
            // null.
            AppNavigator.sendEmail(feedbackActivity, String.valueOf(formScreenBinding.input.getText()), null);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        // Any result for request code 1 closes the screen, whatever the result code.
        if (i == 1) {
            finish();
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FormScreenBinding formScreenBindingInflate = FormScreenBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(formScreenBindingInflate, "inflate(...)");
        // Assigned before setContentView and setupToolbar, which both read it.
        this.binding = formScreenBindingInflate;
        if (formScreenBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formScreenBindingInflate = null;
        }
        setContentView(formScreenBindingInflate.getRoot());
        setupToolbar();
    }
}
