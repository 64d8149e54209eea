// Stand-in for the mobile ads SDK's task queue: start() shows the full-screen ad and runs the
// queued tasks, in order, as it closes. Nothing is drawn here, so the ad closes at once.
package queue;

import android.app.Activity;
import java.util.ArrayDeque;
import task.Task;

public class TaskQueue {
    private final ArrayDeque<Task> tasks = new ArrayDeque<>();

    public void enqueue(Task task) {
        tasks.add(task);
    }

    public void start(Activity activity) {
        Task task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}
