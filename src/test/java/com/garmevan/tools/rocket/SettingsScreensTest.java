/*
 * Robolectric tests of the preferences, feedback and privacy policy screens and the intents they
 * start. handle registers an outside activity in the shadow package manager for an action and a
 * scheme or MIME type. Tests that call it expect the click to start an activity; tests that don't
 * expect the error toast and nothing started. Preference entries are clicked by key through the
 * fragment in R.id.container, and started intents are taken off the activity's shadow in click
 * order.
 */
package com.garmevan.tools.rocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;

import com.garmevan.tools.rocket.presentation.feedback.FeedbackActivity;
import com.garmevan.tools.rocket.presentation.preferences.PreferencesActivity;
import com.garmevan.tools.rocket.presentation.preferences.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import resources.IdRes;

/** Preferences, feedback and privacy policy screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The same text is expected when no browser, share target or mail app is found.
     */
    private static final String BROWSER_ERROR = "No app can open this link";

    /** Registers an outside activity that handles the action for the scheme or MIME type. */
    private static void handle(String action, String scheme, String type) {
        // One fixed component is reused across calls. addActivityIfNotPresent adds it only once,
        // while each call adds another intent filter to it.
        ComponentName handler = new ComponentName("com.example.handler", "com.example.handler.Main");
        ShadowPackageManager pm = shadowOf(TestApps.context().getPackageManager());
        pm.addActivityIfNotPresent(handler);
        // With a MIME type the filter matches that type; otherwise it matches the action alone,
        // and a scheme is added below when one is given.
        IntentFilter filter = type != null ? IntentFilter.create(action, type) : new IntentFilter(action);
        // Implicit intents resolve only to activities whose filter lists the default category, so
        // without it the handler would not be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        pm.addIntentFilterForActivity(handler, filter);
    }

    private static PreferenceFragmentCompat preferences(PreferencesActivity activity) {
        // Returns null until the fragment is added, so callers build the activity with setup()
        // first.
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void click(PreferencesActivity activity, String key) {
        preferences(activity).findPreference(key).performClick();
    }

    @Test
    public void preferencesShowVersionAndOpenEachEntry() {
        // An https handler and a plain text share handler are registered so that the rate, share
        // and more apps entries can each start an activity.
        handle(Intent.ACTION_VIEW, "https", null);
        handle(Intent.ACTION_SEND, null, "text/plain");
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("1.0", preferences(activity).findPreference("pref_key_build_version").getSummary());

        click(activity, "pref_key_send_feedback");
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent, in order.
        assertEquals(FeedbackActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(activity, "pref_key_privacy_policy");
        assertEquals(PrivacyPolicyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        click(activity, "pref_key_rate_app");
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link carries this app's package name as its id query parameter.
        assertEquals(activity.getPackageName(), rate.getData().getQueryParameter("id"));

        click(activity, "pref_key_share_app");
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and the shared text must
        // contain the same link the rate entry opened.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(rate.getDataString()));

        click(activity, "pref_key_more_apps");
        Intent more = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // The more apps entry is checked only for its https scheme.
        assertEquals("https", more.getData().getScheme());
    }

    @Test
    public void preferencesWithoutBrowserShowTheErrorToast() {
        // No handler is registered here, so none of the outside intents has anything to resolve
        // to.
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        for (String key : new String[]{"pref_key_rate_app", "pref_key_share_app", "pref_key_more_apps"}) {
            // The reset makes the toast read below the one from this key, not from the key before
            // it; the key is the failure message.
            ShadowToast.reset();
            click(activity, key);
            assertEquals(key, BROWSER_ERROR, ShadowToast.getTextOfLatestToast());
        }
        // Confirms that none of the three clicks started an activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Builds the feedback screen, types the text and fires the toolbar's send item as if it had
     * been tapped.
     */
    private static FeedbackActivity sendFeedback(String text) {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input)).setText(text);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(IdRes.actionSend, 0);
        return activity;
    }

    @Test
    public void feedbackPutsTypedTextIntoTheMailChooser() {
        // A handler for message/rfc822 lets the mail chooser resolve.
        handle(Intent.ACTION_SEND, null, "message/rfc822");
        FeedbackActivity activity = sendFeedback("The list is great");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser is started for a result with request code 1, and it wraps a send intent that
        // carries the typed text unchanged.
        assertEquals(1, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent mail = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("The list is great", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackWithoutMailAppShowsTheToast() {
        // No mail handler is registered, so sending shows the same error text as the preference
        // entries.
        FeedbackActivity activity = sendFeedback("Hello");
        assertEquals(BROWSER_ERROR, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyPolicyLoadsThePolicyPage() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://rocket-developer.example/privacy/", shadowOf(webView).getLastLoadedUrl());
    }
}
