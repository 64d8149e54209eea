/*
 * Applies the app theme and the status-bar colour to an activity.
 */
package ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.garmevan.tools.rocket.R;

/**
 * Gives every screen the app theme and window colours.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /**
     * Android applies a theme only to views inflated after setTheme, so call this before
     * setContentView.
     */
    public static void setupTheme(AppCompatActivity activity) {
        activity.setTheme(R.style.AppTheme);
    }

    public static void setupWindow(AppCompatActivity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }
}
