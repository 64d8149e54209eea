package com.garmevan.tools.rocket.presentation.preferences;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import resources.XmlRes;

import app.shortcut.AppNavigator;
import app.shortcut.AppUtils;

/**
 * Settings screen built from XmlRes.preferences. Each entry opens another screen or an external
 * page through AppNavigator.
 */
public final class PreferencesFragment extends PreferenceFragmentCompat {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PreferencesFragment newInstance() {
            return new PreferencesFragment();
        }

        private Companion() {
        }
    }

    /**
     * Returning true marks the click as handled, so the preference's default action does not run.
     */
    private static final boolean onSendFeedbackClick$lambda$0(PreferencesFragment preferencesFragment, Preference preference) {
        Intrinsics.checkNotNullParameter(preferencesFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        FragmentActivity requireActivity = preferencesFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        AppNavigator.openFeedback(requireActivity);
        return true;
    }

    private static final boolean onPrivacyPolicyClick$lambda$1(PreferencesFragment preferencesFragment, Preference preference) {
        Intrinsics.checkNotNullParameter(preferencesFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        FragmentActivity requireActivity = preferencesFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        AppNavigator.openPrivacyPolicy(requireActivity);
        return true;
    }

    private static final boolean onRateAppClick$lambda$2(PreferencesFragment preferencesFragment, Preference preference) {
        Intrinsics.checkNotNullParameter(preferencesFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        FragmentActivity requireActivity = preferencesFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        AppNavigator.openPlayStorePage(requireActivity);
        return true;
    }

    private static final boolean onShareAppClick$lambda$3(PreferencesFragment preferencesFragment, Preference preference) {
        Intrinsics.checkNotNullParameter(preferencesFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        FragmentActivity requireActivity = preferencesFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        AppNavigator.shareApp(requireActivity);
        return true;
    }

    private static final boolean onMoreAppsClick$lambda$4(PreferencesFragment preferencesFragment, Preference preference) {
        Intrinsics.checkNotNullParameter(preferencesFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        FragmentActivity requireActivity = preferencesFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        AppNavigator.openDeveloperPage(requireActivity);
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // The resource must be added before findPreference can resolve any key below.
        addPreferencesFromResource(XmlRes.preferences);
        // Feedback, rate, share and more-apps entries are optional. A missing key only means no
        // listener is attached.
        Preference sendFeedback = findPreference("pref_key_send_feedback");
        if (sendFeedback != null) {
            PreferencesFragment fragment = this;
            sendFeedback.setOnPreferenceClickListener(clicked -> onSendFeedbackClick$lambda$0(fragment, clicked));
        }
        Preference buildVersion = findPreference("pref_key_build_version");
        // Build version and privacy policy are required. checkNotNull throws if either key is
        // missing from the XML, so the following null test always passes.
        Intrinsics.checkNotNull(buildVersion);
        if (buildVersion != null) {
            buildVersion.setSummary(AppUtils.getAppVersion());
        }
        Preference privacyPolicy = findPreference("pref_key_privacy_policy");
        Intrinsics.checkNotNull(privacyPolicy);
        if (privacyPolicy != null) {
            // The fragment is captured for the lambda. It is passed to the static handler, which
            // uses it to reach the hosting activity.
            PreferencesFragment fragment = this;
            privacyPolicy.setOnPreferenceClickListener(clicked -> onPrivacyPolicyClick$lambda$1(fragment, clicked));
        }
        Preference rateApp = findPreference("pref_key_rate_app");
        if (rateApp != null) {
            PreferencesFragment fragment = this;
            rateApp.setOnPreferenceClickListener(clicked -> onRateAppClick$lambda$2(fragment, clicked));
        }
        Preference shareApp = findPreference("pref_key_share_app");
        if (shareApp != null) {
            PreferencesFragment fragment = this;
            shareApp.setOnPreferenceClickListener(clicked -> onShareAppClick$lambda$3(fragment, clicked));
        }
        Preference moreApps = findPreference("pref_key_more_apps");
        if (moreApps != null) {
            PreferencesFragment fragment = this;
            moreApps.setOnPreferenceClickListener(clicked -> onMoreAppsClick$lambda$4(fragment, clicked));
        }
    }
}
