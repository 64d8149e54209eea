package app.launcher.list;

import androidx.appcompat.app.AppCompatActivity;

import queue.TaskQueue;

public interface ListHost {
  AppCompatActivity getActivity();
  
  /**
   * May return null. The adapters then launch immediately instead of queueing.
   */
  TaskQueue getTaskQueue();
}
