// Stand-in for the mobile ads SDK's full-screen ad: a task queue whose load is handed to the
// callback on the main looper, after the caller's onCreate, as a real load would be.
package c4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import queue.TaskQueue;

public final class a_2 extends TaskQueue {
    private a_2() {
    }

    /** Loads an ad and hands it to callback.b. */
    public static void b(Context context, String adUnitId, AdRequest request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2()));
    }
}
