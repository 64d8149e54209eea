/*
 * Drives HomeActivity in Robolectric with two installed apps. Alpha has a launch intent and two
 * activities; Zebra has one activity and, as the launch tests show, no launch intent. Helpers find
 * an app's row by label, open its long-press menu and expand its activity list. The tests cover
 * list order and expansion, launching, pinning shortcuts, starting an activity and updating the
 * list.
 */
package com.garmevan.tools.rocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garmevan.tools.rocket.presentation.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.launcher.list.ActivityListAdapter.ActivityViewHolder;
import app.launcher.list.AppListAdapter;
import app.launcher.list.AppListAdapter.AppViewHolder;
import app.ui.binding.ImageListBinding;
import model.AppInfo;
import resources.IconIds;

/** Home through RocketApplication, Hilt and the real adapters. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static final String ZEBRA = "com.example.zebra";
    private static final String ALPHA = "com.example.alpha";
    private HomeActivity home;
    private RecyclerView list;

    private void startHome() {
        TestApps.install(ZEBRA, "Zebra", false, ZEBRA + ".MainActivity");
        TestApps.install(ALPHA, "Alpha", true, ALPHA + ".MainActivity", ALPHA + ".Settings");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = home.findViewById(R.id.list);
        // The adapter and the interstitial ad arrive after setup, so the test waits for both
        // before touching rows.
        TestApps.await(() -> list.getAdapter() != null && home.getInterstitialAd() != null);
        // A layout pass creates the view holders that row() looks up.
        TestApps.layout(list);
    }

    /** The row of the app with this label (the app itself is listed too). */
    private ImageListBinding row(String label) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // lay out the list first.
        return ((AppViewHolder) list.findViewHolderForAdapterPosition(at(label))).getBinding();
    }

    private int at(String label) {
        List<?> apps = ((AppListAdapter) list.getAdapter()).getApps();
        for (int i = 0; i < apps.size(); i++) {
            if (((AppInfo) apps.get(i)).getLabel().equals(label)) {
                return i;
            }
        }
        // Fails the test, rather than returning -1, when no app has that label.
        throw new AssertionError(label + " not listed");
    }

    private static int iconRes(ImageView view) {
        // Icons are told apart by the resource id the shadow drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Long-presses the app's header and picks the menu option (0 shortcut, 1 launch). */
    private void menu(String label, int option) {
        // performLongClick returns true only when a listener consumed it, so this also checks that
        // the header has one.
        assertTrue(row(label).header.performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, option, option);
        TestApps.await(() -> true);
    }

    private List<ShortcutInfo> pinned() {
        return home.getSystemService(ShortcutManager.class).getPinnedShortcuts();
    }

    @Test
    public void listsAppsByLabelWithIconsAndHeaderTapTogglesActivities() {
        startHome();
        List<?> apps = ((AppListAdapter) list.getAdapter()).getApps();
        // Zebra was installed first, yet Alpha is listed before it: rows follow label order.
        assertTrue(at("Alpha") < at("Zebra"));
        ImageListBinding alpha = row("Alpha");
        assertEquals("Alpha", alpha.text.getText().toString());
        assertEquals("Zebra", row("Zebra").text.getText().toString());
        assertNotNull(alpha.icon.getDrawable());
        // The row shows the same Drawable instance the AppInfo holds, not a copy.
        assertSame(((AppInfo) apps.get(at("Alpha"))).getIcon(), alpha.icon.getDrawable());

        assertEquals(View.GONE, alpha.activityList.getVisibility());
        assertEquals(IconIds.ICON_COLLAPSED, iconRes(alpha.expandIcon));
        alpha.header.performClick();
        // The inner list gets children only after another layout pass.
        TestApps.layout(list);
        assertEquals(View.VISIBLE, alpha.activityList.getVisibility());
        // Two children: Alpha's MainActivity and Settings.
        assertEquals(2, alpha.activityList.getChildCount());
        assertEquals(IconIds.ICON_EXPANDED, iconRes(alpha.expandIcon));
        alpha.header.performClick();
        assertEquals(View.GONE, alpha.activityList.getVisibility());
        assertEquals(IconIds.ICON_COLLAPSED, iconRes(alpha.expandIcon));
    }

    @Test
    public void launchFromMenuGoesThroughTheInterstitialAd() {
        startHome();
        menu("Alpha", 1);
        assertEquals("Launching Alpha", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ALPHA, started.getComponent().getPackageName());
        // The started intent is Alpha's launcher intent, carrying CATEGORY_LAUNCHER.
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void launchFromMenuWithoutLaunchIntentToastsCannotBeLaunched() {
        startHome();
        menu("Zebra", 1);
        assertEquals("Zebra cannot be launched", ShadowToast.getTextOfLatestToast());
        // No activity is started for an app without a launch intent.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void shortcutFromMenuPinsTheAppByLabel() {
        startHome();
        menu("Alpha", 0);
        // Exactly one shortcut is pinned, labelled and targeted by the app.
        assertEquals(1, pinned().size());
        assertEquals("Alpha", pinned().get(0).getShortLabel().toString());
        assertEquals(ALPHA, pinned().get(0).getIntent().getComponent().getPackageName());
        assertEquals("Alpha added to the home screen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortcutFromMenuWithoutLaunchIntentToastsError() {
        startHome();
        menu("Zebra", 0);
        assertEquals(home.getString(R.string.error_open_app), ShadowToast.getTextOfLatestToast());
        // An app without a launch intent pins nothing and shows error_open_app.
        assertTrue(pinned().isEmpty());
    }

    @Test
    public void shortcutFromMenuWithoutPinSupportShowsErrorDialog() {
        startHome();
        // With pinning unsupported, the menu opens an error dialog instead of a pin request.
        shadowOf(home.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
        menu("Alpha", 0);
        android.app.AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals("Error creating shortcut", shadowOf(error).getTitle().toString());
        assertTrue(pinned().isEmpty());
    }

    /**
     * Expands Alpha and returns the clickable layout of the activity row at index; index 1 is
     * Settings.
     */
    private View activityRow(int index) {
        ImageListBinding alpha = row("Alpha");
        alpha.header.performClick();
        TestApps.layout(list);
        return ((ActivityViewHolder) alpha.activityList.findViewHolderForAdapterPosition(index))
                .getBinding().itemLayout;
    }

    @Test
    public void tappingAnActivityRowStartsItInANewClearedTask() {
        startHome();
        activityRow(1).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(TestApps.component(ALPHA, ALPHA + ".Settings"), started.getComponent());
        // The flags must be exactly NEW_TASK and CLEAR_TOP; any extra flag fails the equality.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }

    @Test
    public void tappingAnActivityThatFailsToStartToastsTheError() {
        startHome();
        View settings = activityRow(1);
        // checkActivities makes startActivity throw ActivityNotFoundException for an intent with
        // no matching activity. Removing Settings after its row was built makes the click fail.
        shadowOf(home.getApplication()).checkActivities(true);
        shadowOf(home.getPackageManager()).removeActivity(TestApps.component(ALPHA, ALPHA + ".Settings"));
        settings.performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast is activity_launch_error, a colon and a space, then the exception text.
        assertTrue(toast, toast.startsWith(home.getString(R.string.activity_launch_error) + ": "));
        assertTrue(toast, toast.contains("ActivityNotFoundException"));
    }

    @Test
    public void newAppListReachesTheRowsThroughTheDiff() throws Exception {
        startHome();
        AppListAdapter adapter = (AppListAdapter) list.getAdapter();
        List<?> apps = adapter.getApps();
        List<Object> fewer = new java.util.ArrayList<>(apps.subList(0, apps.size() - 1));
        // updateApps is private, so it is called by reflection with the shortened list.
        java.lang.reflect.Method update = HomeActivity.class.getDeclaredMethod("updateApps", List.class);
        update.setAccessible(true);
        // Without an item animator the removed row leaves at once, so the child count is exact
        // after one layout.
        list.setItemAnimator(null);
        update.invoke(home, fewer);
        TestApps.await(() -> true);
        TestApps.layout(list);
        // The adapter is kept, and the rows follow the new list through its diff rather than
        // through a new adapter.
        assertSame(adapter, list.getAdapter());
        assertEquals(fewer.size(), list.getChildCount());
    }
}
