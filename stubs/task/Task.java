// Stand-in for the mobile ads SDK's queued task: work that runs once the full-screen ad closes.
package task;

public abstract class Task {
    public abstract void run();
}
