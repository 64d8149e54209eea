/*
 * Robolectric tests that build the start, home, search, feedback, preferences and privacy policy
 * screens one at a time. The apps they use are sample packages that TestApps puts in the shadow
 * package manager. Each test that needs apps installs the same two, Zebra before Alpha, so an
 * alphabetical result can't come from install order. Background work is awaited with
 * TestApps.await, which idles the main looper between checks, before any view is read. The start
 * helper checks that launch ends by handing over to the home screen.
 */
package com.garmevan.tools.rocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmevan.tools.rocket.feedback.FeedbackActivity;
import com.garmevan.tools.rocket.feedback.FeedbackFragment;
import com.garmevan.tools.rocket.preferences.PreferencesActivity;
import com.garmevan.tools.rocket.preferences.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.launcher.list.AppListAdapter;
import model.AppInfo;

/** The older screens, each built directly. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    /**
     * Zebra is installed first so that label sorting on home can be told apart from install order;
     * both apps are launchable and have one activity each.
     */
    private static void installSamples() {
        TestApps.install("com.example.zebra", "Zebra", true, "com.example.zebra.MainActivity");
        TestApps.install("com.example.alpha", "Alpha", true, "com.example.alpha.MainActivity");
    }

    /**
     * Builds and resumes a new start screen on each call, so two calls run launch twice. It waits
     * until the activity finishes itself, then checks that the activity it launched next is the
     * home screen.
     */
    private static StartActivity start() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Finishing marks the end of the background work, and await idles the main looper so that
        // posted results reach the activity.
        TestApps.await(start::isFinishing);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return start;
    }

    @Test
    public void startScansStoresAndOpensHomeThenReadsTheStoredApps() {
        installSamples();
        // The first launch has nothing stored, so it scans with the progress bar shown. The second
        // launch in the same test is expected to read what the first stored and keep the bar
        // hidden.
        assertEquals(View.VISIBLE, start().findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, start().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void homeListsTheInstalledApps() {
        installSamples();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup content = home.findViewById(R.id.content);
        // The list is added to the content container once the apps are loaded, so the wait needs
        // both a first child and an adapter on it. Reading getChildAt(0) before that returns null.
        TestApps.await(() -> content.getChildCount() > 0
                && ((RecyclerView) content.getChildAt(0)).getAdapter() != null);
        // getApps gives a wildcard list here, so each entry is cast to AppInfo to read its label.
        List<?> apps = ((AppListAdapter) ((RecyclerView) content.getChildAt(0)).getAdapter()).getApps();
        List<String> labels = new ArrayList<>();
        for (Object app : apps) {
            labels.add(((AppInfo) app).getLabel());
        }
        // The label list is the failure message. indexOf gives -1 for a missing label, so the
        // contains check is what fails a missing Alpha, since -1 would pass the order check. A
        // missing Zebra makes the check 0 < -1, which fails.
        assertTrue(labels.toString(), labels.contains("Alpha") && labels.indexOf("Alpha") < labels.indexOf("Zebra"));
    }

    @Test
    public void searchFindsAnApp() {
        installSamples();
        // The query is upper case while the label is "Zebra", so a match needs case to be ignored.
        // Passing false sets the text without submitting it.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("ZEB", false);
        RecyclerView results = search.findViewById(R.id.list);
        // The results list turns visible once a match is shown, which is the signal that filtering
        // has finished.
        TestApps.await(() -> results.getVisibility() == View.VISIBLE);
        // Only Zebra contains "zeb", so exactly one row is expected, with the title hidden while
        // results show.
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.title).getVisibility());
    }

    @Test
    public void feedbackPreferencesAndPrivacyShowTheirContent() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The feedback screen hosts its form as a fragment in the activity's root content view, so
        // the input field is looked up in that fragment's view.
        Fragment form = feedback.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(form instanceof FeedbackFragment);
        assertNotNull(form.getView().findViewById(R.id.input));

        PreferencesActivity preferences = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        // The preference entries live in a fragment inside R.id.container, looked up by key.
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) preferences.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("1.0", list.findPreference("pref_key_build_version").getSummary());

        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView webView = privacy.findViewById(R.id.webView);
        // The shadow WebView records the last URL handed to it, so this checks what the screen
        // loads on creation without any page being fetched.
        assertEquals("https://developer.example/privacy/", shadowOf(webView).getLastLoadedUrl());
    }
}
