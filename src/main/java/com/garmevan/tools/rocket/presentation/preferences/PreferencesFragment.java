/*
 * Preference list loaded from an XML resource. Its click handlers open feedback, the privacy
 * policy, the store page, a share action or the developer page through AppNavigator, and one
 * entry's summary shows the app version. onCreatePreferences must load the XML before it looks up
 * any key. Each handler returns true, marking the click as consumed.
 */
package com.garmevan.tools.rocket.presentation.preferences;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import resources.XmlRes;

import app.shortcut.AppNavigator;
import app.shortcut.AppUtils;

public final class PreferencesFragment extends PreferenceFragmentCompat {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fresh fragment with no arguments; PreferencesActivity adds it on first
         * creation.
         */
        public final PreferencesFragment newInstance() {
            return new PreferencesFragment();
        }

        private Companion() {
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when the click
     * arrives; the same holds for each handler below.
     */
    private static final boolean onSendFeedbackClick(PreferencesFragment preferencesFragment, Preference preference) {
        AppNavigator.openFeedback(preferencesFragment.requireActivity());
        return true;
    }

    private static final boolean onPrivacyPolicyClick(PreferencesFragment preferencesFragment, Preference preference) {
        AppNavigator.openPrivacyPolicy(preferencesFragment.requireActivity());
        return true;
    }

    private static final boolean onRateAppClick(PreferencesFragment preferencesFragment, Preference preference) {
        AppNavigator.openPlayStorePage(preferencesFragment.requireActivity());
        return true;
    }

    private static final boolean onShareAppClick(PreferencesFragment preferencesFragment, Preference preference) {
        AppNavigator.shareApp(preferencesFragment.requireActivity());
        return true;
    }

    private static final boolean onMoreAppsClick(PreferencesFragment preferencesFragment, Preference preference) {
        AppNavigator.openDeveloperPage(preferencesFragment.requireActivity());
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // This load must come first, because findPreference searches only the hierarchy loaded
        // here.
        addPreferencesFromResource(XmlRes.preferences);
        Preference sendFeedback = findPreference("pref_key_send_feedback");
        // The feedback entry is optional: if its key is missing, no listener is set.
        if (sendFeedback != null) {
            sendFeedback.setOnPreferenceClickListener(clicked -> onSendFeedbackClick(this, clicked));
        }
        Preference buildVersion = findPreference("pref_key_build_version");
        // Throws when the key is absent from the XML, which makes the build-version entry
        // required; the null test that follows then always passes.
        Intrinsics.checkNotNull(buildVersion);
        if (buildVersion != null) {
            buildVersion.setSummary(AppUtils.getAppVersion());
        }
        Preference privacyPolicy = findPreference("pref_key_privacy_policy");
        // The privacy-policy entry is required in the same way, through a non-null assertion.
        Intrinsics.checkNotNull(privacyPolicy);
        if (privacyPolicy != null) {
            privacyPolicy.setOnPreferenceClickListener(clicked -> onPrivacyPolicyClick(this, clicked));
        }
        Preference rateApp = findPreference("pref_key_rate_app");
        // The rate, share and more-apps entries are optional; a missing key just leaves that entry
        // without a listener.
        if (rateApp != null) {
            rateApp.setOnPreferenceClickListener(clicked -> onRateAppClick(this, clicked));
        }
        Preference shareApp = findPreference("pref_key_share_app");
        if (shareApp != null) {
            shareApp.setOnPreferenceClickListener(clicked -> onShareAppClick(this, clicked));
        }
        Preference moreApps = findPreference("pref_key_more_apps");
        if (moreApps != null) {
            moreApps.setOnPreferenceClickListener(clicked -> onMoreAppsClick(this, clicked));
        }
    }
}
