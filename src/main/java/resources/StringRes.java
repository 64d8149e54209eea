/*
 * Re-exports R.string ids under the names callers use; several names point at the same string.
 */
package resources;

import com.garmevan.tools.rocket.R;

/** String resource ids, named as the screens and adapters read them. */
public final class StringRes {
    public static final int OPTION_CREATE_SHORTCUT = R.string.option_create_shortcut;
    public static final int OPTION_LAUNCH = R.string.option_launch;
    public static final int MSG_LAUNCHING = R.string.msg_launching;
    public static final int MSG_NOT_LAUNCHABLE = R.string.msg_not_launchable;
    public static final int activity_launch_error = R.string.activity_launch_error;
    public static final int app_name = R.string.app_name;
    public static final int browser_error = R.string.browser_error;
    public static final int choose_icon = R.string.choose_icon;
    public static final int edit_shortcut = R.string.edit_shortcut;
    public static final int email_picker_title = R.string.email_picker_title;
    public static final int error_open_app = R.string.error_open_app;
    /**
     * feedback and feedbackTitle resolve to the same id, R.string.feedback, so editing that string
     * changes both.
     */
    public static final int feedback = R.string.feedback;
    public static final int feedbackTitle = R.string.feedback;
    /**
     * homeTitle is the same id as app_name above.
     */
    public static final int homeTitle = R.string.app_name;
    /**
     * The interstitial ad unit id is read as a string resource, not written in code.
     */
    public static final int interstitialAdUnitId = R.string.interstitinal_ad_unit_id;
    /**
     * preferencesTitle reuses the drawer's settings label.
     */
    public static final int preferencesTitle = R.string.drawer_settings;
    public static final int privacyPolicyTitle = R.string.pref_privacy_policy;
    public static final int rocket_added_homescreen = R.string.rocket_added_homescreen;
    public static final int save = R.string.save;
    public static final int searchHint = R.string.search_hint;
    public static final int share_app = R.string.share_app;
}
