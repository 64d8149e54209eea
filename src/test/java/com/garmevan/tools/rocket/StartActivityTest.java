/*
 * Robolectric tests of the launch path, where the start screen hands over to home. When nothing is
 * stored, the start screen scans installed packages, stores them and shows progress; when apps are
 * already stored, it skips the scan. The first test installs three packages, one of them not
 * launchable, and checks that home lists only the launchable ones, sorted by label, with Alpha's
 * two activities. The second test writes to the Room database file from a background thread before
 * launch, and checks that home shows the stored app rather than a fresh scan.
 */
package com.garmevan.tools.rocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garmevan.tools.rocket.presentation.home.HomeActivity;
import com.garmevan.tools.rocket.presentation.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import androidx.room.Room;

import com.garmevan.tools.rocket.data.data_source.RocketDatabase;

import app.launcher.list.AppListAdapter;
import model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void firstStartScansStoresAndOpensHomeWhichListsTheAppsByLabel() {
        TestApps.install("com.example.zebra", "Zebra", true, "com.example.zebra.MainActivity");
        TestApps.install("com.example.alpha", "Alpha", true, "com.example.alpha.MainActivity", "com.example.alpha.Settings");
        // Hidden has no activities and no launch intent, and it must not appear on home.
        TestApps.install("com.example.hidden", "Hidden", false);

        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        View progress = start.get().findViewById(com.garmevan.tools.rocket.R.id.progressBar);
        // The start screen finishes itself once its work is done; the progress bar, read after
        // that, is expected to still be visible.
        TestApps.await(() -> start.get().isFinishing());
        assertEquals(View.VISIBLE, progress.getVisibility());

        Intent next = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Home is started with the exact intent the start screen sent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        RecyclerView list = home.findViewById(com.garmevan.tools.rocket.R.id.list);
        TestApps.await(() -> list.getAdapter() != null);
        List<?> apps = ((AppListAdapter) list.getAdapter()).getApps();
        StringBuilder shown = new StringBuilder("Home lists:");
        for (Object app : apps) {
            AppInfo info = (AppInfo) app;
            shown.append("\n  ").append(info.getLabel()).append(" (").append(info.getPackageName()).append(") ")
                    .append(info.getActivities().size()).append(" activities");
        }
        // The listing is printed to help read a failure, while the assertions below check its
        // parts.
        System.out.println(shown);
        // Alpha comes first even though Zebra was installed first, and it carries both of its
        // activities.
        assertEquals("Alpha", ((AppInfo) apps.get(0)).getLabel());
        assertEquals(2, ((AppInfo) apps.get(0)).getActivities().size());
        assertTrue(shown.toString().contains("Zebra"));
        assertTrue(!shown.toString().contains("Hidden"));
    }

    @Test
    public void laterStartReadsTheStoredAppsWithoutScanning() throws Exception {
        TestApps.install("com.example.alpha", "Alpha", true, "com.example.alpha.MainActivity");
        TestApps.install("com.example.zebra", "Zebra", true, "com.example.zebra.MainActivity");
        // An earlier run stored one app only.
        Thread earlierRun = new Thread(() -> {
            // Room rejects queries on the main thread by default, so the stored row is written on
            // its own thread and joined before launch. The file name is the one the start screen
            // reads.
            RocketDatabase db = Room.databaseBuilder(TestApps.context(), RocketDatabase.class, "rocket.db").build();
            // Only Alpha is stored, so a fresh scan would list two apps where the stored data
            // lists one.
            db.getAppActivityDao().replaceAll(Collections.singletonList(new AppInfo("com.example.alpha", "Alpha", "", 0)));
            db.close();
        });
        earlierRun.start();
        earlierRun.join();

        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        View progress = start.get().findViewById(com.garmevan.tools.rocket.R.id.progressBar);
        TestApps.await(() -> start.get().isFinishing());
        // With apps already stored the scan is skipped, so the progress bar stays hidden.
        assertEquals(View.GONE, progress.getVisibility());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(com.garmevan.tools.rocket.R.id.list);
        TestApps.await(() -> list.getAdapter() != null);
        List<?> apps = ((AppListAdapter) list.getAdapter()).getApps();
        // Only the stored app is listed, even though Zebra is installed too.
        assertEquals(1, apps.size());
        assertEquals(1, ((AppInfo) apps.get(0)).getActivities().size());
    }
}
