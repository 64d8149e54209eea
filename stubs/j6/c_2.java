// Stand-in for the app store's in-app update manager: it reports no update unless a test says
// otherwise, and only records the update flows it is asked to start.
package j6;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c_2 {
    private static final int UPDATE_NOT_AVAILABLE = 1;
    private static final int UPDATE_AVAILABLE = 2;

    private static boolean updateAvailable;
    private static int infoRequests;
    private static final List<Integer> startedRequestCodes = new ArrayList<>();

    private final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /** The update info request. */
    public e_2 b() {
        infoRequests++;
        if (!updateAvailable) {
            return new e_2(new a_2(UPDATE_NOT_AVAILABLE, 0));
        }
        int installed = 0;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new e_2(new a_2(UPDATE_AVAILABLE, installed + 1));
    }

    /** Starts the update flow; here it is only recorded. */
    public boolean a(a_2 info, Activity activity, d_2 options, int requestCode) {
        startedRequestCodes.add(requestCode);
        return true;
    }

    // Test hooks; nothing in the app calls them.

    public static void setUpdateAvailableForTest(boolean available) {
        updateAvailable = available;
    }

    public static int getInfoRequestCount() {
        return infoRequests;
    }

    public static int getStartedFlowCount() {
        return startedRequestCodes.size();
    }

    public static List<Integer> getStartedRequestCodes() {
        return Collections.unmodifiableList(new ArrayList<>(startedRequestCodes));
    }

    public static void resetForTest() {
        updateAvailable = false;
        infoRequests = 0;
        startedRequestCodes.clear();
    }
}
