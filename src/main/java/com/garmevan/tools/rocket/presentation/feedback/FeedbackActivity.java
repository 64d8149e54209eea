/*
 * Feedback screen with a single text field. Its toolbar either sends the typed text through
 * AppNavigator.sendEmail or closes the screen. onCreate must assign the binding before
 * setupToolbar, because the listeners read it. Back navigation and the home item finish the
 * activity, and so does any result for request code 1.
 */
package com.garmevan.tools.rocket.presentation.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.binding.FormScreenBinding;

import resources.DrawableRes;
import resources.IdRes;
import resources.MenuRes;
import resources.StringRes;

import app.shortcut.AppNavigator;

public final class FeedbackActivity extends AppCompatActivity {

    private FormScreenBinding binding;

    /**
     * Wires the title, menu, back arrow and two listeners onto the bound toolbar; binding must
     * already be set.
     */
    private final void setupToolbar() {
        Toolbar toolbar = this.binding.toolbar;
        toolbar.setTitle(StringRes.feedbackTitle);
        toolbar.inflateMenu(MenuRes.feedback);
        toolbar.setNavigationIcon(DrawableRes.backArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeedbackActivity.onNavigationClick(FeedbackActivity.this, view);
            }
        });
        toolbar.setOnMenuItemClickListener(menuItem -> onMenuItemClick(this, menuItem));
    }

    private static final void onNavigationClick(FeedbackActivity feedbackActivity, View view) {
        feedbackActivity.finish();
    }

    private static final boolean onMenuItemClick(FeedbackActivity feedbackActivity, MenuItem menuItem) {
        // Returns true when the item is handled here; any other id returns false, so the toolbar
        // does no further handling for it.
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            feedbackActivity.finish();
            return true;
        } else if (itemId == IdRes.actionSend) {
            // String.valueOf turns the field's Editable into a String. The screen stays open after
            // sending; only a request-code-1 result in onActivityResult finishes it.
            AppNavigator.sendEmail(feedbackActivity, String.valueOf(feedbackActivity.binding.input.getText()), null);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result code for request 1, including a cancel, finishes the screen; the superclass
        // still receives every result.
        if (requestCode == 1) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = FormScreenBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setupToolbar();
    }
}
