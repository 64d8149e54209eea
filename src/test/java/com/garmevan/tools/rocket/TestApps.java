package com.garmevan.tools.rocket;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Installs sample packages in the shadow package manager and waits for background work. */
public final class TestApps {
    private TestApps() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs a package whose activities (class names) are enabled and exported; with a launch intent when launchable. */
    public static PackageInfo install(String packageName, String label, boolean launchable, String... activities) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.activities = new ActivityInfo[activities.length];
        for (int i = 0; i < activities.length; i++) {
            ActivityInfo activity = new ActivityInfo();
            activity.packageName = packageName;
            activity.name = activities[i];
            activity.exported = true;
            activity.enabled = true;
            activity.applicationInfo = info.applicationInfo;
            info.activities[i] = activity;
        }
        shadowOf(context().getPackageManager()).installPackage(info);
        if (launchable && activities.length > 0) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = info.activities[0];
            shadowOf(context().getPackageManager()).addResolveInfoForIntent(main, resolve);
        }
        return info;
    }

    /** Runs the main looper until the condition holds (background coroutines and Room run on their own threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays the view out at a phone's size, so a RecyclerView creates its rows. */
    public static void layout(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public static ComponentName component(String packageName, String className) {
        return new ComponentName(packageName, className);
    }
}
