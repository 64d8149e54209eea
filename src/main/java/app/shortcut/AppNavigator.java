/*
 * Turns app and activity entries into home-screen shortcuts, and launches this app's own screens
 * and outside targets such as the store page, email and sharing. createAppShortcut and
 * createActivityShortcut both pass into addShortcut. That method uses the pinned-shortcut API on
 * Android 8.0 and later, and the legacy install-shortcut broadcast on earlier versions, converting
 * the drawable with toIcon or toBitmap. The helpers that open outside targets first check
 * resolveActivity, so a missing handler shows a toast instead of throwing. No state is kept; user
 * feedback goes through AppUtils toasts and string lookups.
 */
package app.shortcut;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;

import com.garmevan.tools.rocket.presentation.feedback.FeedbackActivity;
import com.garmevan.tools.rocket.presentation.home.search.SearchActivity;
import com.garmevan.tools.rocket.presentation.preferences.PreferencesActivity;
import com.garmevan.tools.rocket.presentation.preferences.PrivacyPolicyActivity;

import model.ActivityItem;
import model.AppInfo;
import resources.StringRes;

/**
 * Holds only static methods; being abstract, it cannot be instantiated directly.
 */
public abstract class AppNavigator {

    /**
     * Uses the package manager's launch intent, the same one the launcher fires, so the shortcut
     * opens the app's main entry activity.
     */
    public static void createAppShortcut(Context context, AppInfo appInfo) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(appInfo.getPackageName());
        // With no launch intent (no launcher activity for that package), an error toast is shown
        // and nothing is pinned.
        if (intent == null) {
            String text = context.getString(StringRes.error_open_app);
            AppUtils.showToast(context, text);
            return;
        }
        addShortcut(context, appInfo.getLabel(), appInfo.getIcon(), intent);
    }

    /**
     * The icon comes from the caller rather than the ActivityItem; the intent targets the exact
     * component, with the flags set by createLaunchIntent.
     */
    public static void createActivityShortcut(Context context, ActivityItem activity, Drawable icon) {
        addShortcut(context, activity.getLabel(), icon, createLaunchIntent(activity.getComponent()));
    }

    /**
     * The outcome is reported by toast in both branches, except on 8.0+ when no ShortcutManager is
     * available, where it returns without feedback.
     */
    private static void addShortcut(final Context context, final String appName, Drawable icon, final Intent newIntent) {
        String textResponse;
        // Chosen by the runtime SDK: API 26 takes the pin path, while API 25 falls through to the
        // broadcast.
        if (AppUtils.isSdkAtLeast(Build.VERSION_CODES.O)) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager == null) {
                return;
            }

            // Launchers that cannot pin get an explanatory dialog whose only button cancels it.
            if (!shortcutManager.isRequestPinShortcutSupported()) {
                new AlertDialog.Builder(context)
                        .setTitle("Error creating shortcut")
                        .setMessage("Current Launcher does not support Pin Shortcuts. Unable to create shortcuts")
                        .setPositiveButton("OK", (dialog, which) -> cancelDialog(dialog, which))
                        .show();
                return;
            }

            // The label doubles as the shortcut id, so two requests with the same label share an
            // id. ACTION_MAIN is set on the caller's own intent because
            // ShortcutInfo.Builder.setIntent rejects intents without an action.
            ShortcutInfo shortcutInfo = ShortcutBuilderFactory.createBuilder(context, appName)
                    .setShortLabel(appName)
                    .setLongLabel(appName)
                    .setIcon(toIcon(icon))
                    .setIntent(newIntent.setAction(Intent.ACTION_MAIN))
                    .build();
            // The null callback means no notice arrives when the user confirms. A true result only
            // means the launcher accepted the request.
            boolean response = shortcutManager.requestPinShortcut(shortcutInfo, null);

            textResponse = response ? AppUtils.getString(StringRes.rocket_added_homescreen, appName) : "Failed creating shortcut";
        } else {
            // Legacy launchers read the target intent, the name and the icon bitmap from these
            // extras.
            final Intent shortcutIntent = new Intent();
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, newIntent);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);

            // The icon is forced to the platform launcher-icon size without filtering. For
            // example, a 96×96 bitmap becomes 144×144 if the dimension resolves to 144 px.
            int appIconSize = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
            Bitmap bitmap = toBitmap(icon);
            bitmap = Bitmap.createScaledBitmap(bitmap, appIconSize, appIconSize, false);

            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);

            // This broadcast returns no result, so the success toast below is shown whether or not
            // any launcher handled it.
            shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            context.sendBroadcast(shortcutIntent);

            textResponse = AppUtils.getString(StringRes.rocket_added_homescreen, appName);
        }

        AppUtils.showToast(context, textResponse);
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * NEW_TASK allows starting from a non-Activity context. CLEAR_TOP removes activities above an
     * existing instance of the target in its task.
     */
    public static Intent createLaunchIntent(ComponentName activity) {
        Intent intent = new Intent();
        intent.setComponent(activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Reuses a BitmapDrawable's own bitmap; any other drawable is rendered at its intrinsic size
     * onto a new ARGB bitmap.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Adaptive icons are flattened and marked adaptive, bitmap drawables are wrapped directly, and
     * anything else is rasterised at its intrinsic size.
     */
    private static Icon toIcon(Drawable drawable) {
        if (drawable instanceof AdaptiveIconDrawable) {
            // The background is listed first so the foreground is painted over it.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{((AdaptiveIconDrawable) drawable).getBackground(), ((AdaptiveIconDrawable) drawable).getForeground()});
            Bitmap bitmap = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            layerDrawable.draw(canvas);

            // Marking the bitmap adaptive lets the launcher apply its own mask shape, as it would
            // for an adaptive icon.
            return Icon.createWithAdaptiveBitmap(bitmap);
        } else if (drawable instanceof BitmapDrawable) {
            return Icon.createWithBitmap(((BitmapDrawable) drawable).getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return Icon.createWithBitmap(bitmap);
        }
    }

    public static void startActivitySafely(Context context, ComponentName componentName) {
        try {
            context.startActivity(createLaunchIntent(componentName));
        } catch (Exception ex) {
            // Any exception from startActivity, such as a missing activity or a SecurityException
            // for a non-exported component, becomes a toast. The toast shows the localized error
            // plus the exception text, instead of a crash.
            AppUtils.showToast(context, context.getString(StringRes.activity_launch_error) + ": " + ex);
        }
    }

    public static void openFeedback(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    public static void openPreferences(Context context) {
        context.startActivity(new Intent(context, PreferencesActivity.class));
    }

    public static void openPrivacyPolicy(Context context) {
        context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
    }

    public static void openSearch(Activity context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * The store URL is built from this app's package name by AppUtils.getPlayStoreUrl.
     */
    public static void openPlayStorePage(Activity activity) {
        String url = AppUtils.getPlayStoreUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity is null when no installed app handles the view intent; startActivity
        // would then throw ActivityNotFoundException.
        if(intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            AppUtils.showToastResource(activity, StringRes.browser_error);
        }
    }

    public static void openDeveloperPage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));

        if(intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            AppUtils.showToastResource(activity, StringRes.browser_error);
        }
    }

    /**
     * The content goes into the body and the uri is attached as a stream; the recipient list is
     * fixed.
     */
    public static void sendEmail(Activity activity, String content, Uri uri) {
        String[] emails = {"developer@mail.example"};

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.addCategory(Intent.CATEGORY_DEFAULT);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);

        emailIntent.putExtra(Intent.EXTRA_TEXT, content);
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The subject is the feedback label, a colon, the app name, then " v." and the value from
        // getAppVersion.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
            AppUtils.getString(StringRes.feedback) + ": " + AppUtils.getString(StringRes.app_name) + " v." + AppUtils.getAppVersion());

        if(emailIntent.resolveActivity(activity.getPackageManager()) != null) {
            // The chooser shows the picker every time. Request code 1 lets the calling activity
            // recognise the result in onActivityResult.
            activity.startActivityForResult(Intent.createChooser(emailIntent, AppUtils.getString(StringRes.email_picker_title)), 1);
        } else {
            AppUtils.showToastResource(activity, StringRes.browser_error);
        }
    }

    public static void shareApp(Activity activity) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getString(StringRes.app_name));

        // The share text is the share_app string formatted with the store URL; the subject set
        // above is the app name.
        String url = AppUtils.getString(StringRes.share_app, AppUtils.getPlayStoreUrl());
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        if(sendIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(sendIntent, AppUtils.getString(StringRes.app_name)));
        } else {
            AppUtils.showToastResource(activity, StringRes.browser_error);
        }
    }

}
