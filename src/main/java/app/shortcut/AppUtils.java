/*
 * Static helpers used across the app: string and version lookups, an SDK check, toasts, ad
 * loading, activity setup, and highlighting search matches in a TextView. Resources are resolved
 * through the RocketApplication singleton rather than a passed context, so the application
 * instance must exist before any of these run. The only shared state is the highlight color,
 * cached once when the class loads.
 */
package app.shortcut;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garmevan.tools.rocket.RocketApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.text.StringsKt;
import resources.ColorRes;
import ui.ActivityHelper;

public abstract class AppUtils {
    private static final int highlightColor;

    static {
        // Runs on first use of any AppUtils member and is fixed for the life of the process, so a
        // later theme or configuration change does not update it.
        highlightColor = RocketApplication.Companion.getInstance().getResources().getColor(ColorRes.background_selected);
    }

    public static String getPlayStoreUrl() {
        return "https://play.google.com/store/apps/details?id=" + RocketApplication.Companion.getInstance().getPackageName();
    }

    public static String getAppVersion() {
        String appVersion = null;
        try {
            appVersion = RocketApplication.Companion.getInstance().getPackageManager().getPackageInfo(RocketApplication.Companion.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) { }
        // Null when the package info lookup fails.
        return appVersion;
    }

    public static void loadAd(AdView adView) {
        adView.loadAd(buildAdRequest());
    }

    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Format arguments fill placeholders as in String.format, e.g. "%1$s added" with "Maps" gives
     * "Maps added".
     */
    public static String getString(int resId, Object ... formatArgs) {
        return RocketApplication.Companion.getInstance().getResources().getString(resId, formatArgs);
    }

    public static boolean isSdkAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * Matching ignores case (the final true). Each match gets its own background span covering the
     * query's length.
     */
    public static void highlightText(TextView textView, String textToHighlight) {
        if(StringsKt.isBlank(textToHighlight)) {
            return;
        }

        String tvt = textView.getText().toString();

        // Each search resumes one character after the previous match
        for (int ofs = 0; ofs < tvt.length(); ofs++) {
            // For the text "Banana" and the query "an", matches are found at 1 and 3; the next
            // search returns -1 and ends the loop.
            ofs = StringsKt.indexOf(tvt, textToHighlight, ofs, true);

            if (ofs == -1)
                break;

            // Copy the current text so earlier highlights are kept
            SpannableString spannableString = new SpannableString(textView.getText());
            spannableString.setSpan(new BackgroundColorSpan(highlightColor), ofs, ofs + textToHighlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The following iteration copies this updated text, so spans accumulate.
            textView.setText(spannableString);
        }

    }

    public static void setupActivity(AppCompatActivity context) {
        ActivityHelper.setupTheme(context);
        ActivityHelper.setupWindow(context);
    }

    public static void showToastResource(Context context, int message) {
        showToast(context, AppUtils.getString(message));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
