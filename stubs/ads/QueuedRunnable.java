// Stand-in for the ad SDK's queue-bound runnable: runs its task for the given queue.
package ads;

public class QueuedRunnable implements Runnable {
  public final TaskQueue queue;
  public final Runnable task;

  public QueuedRunnable(TaskQueue queue, Runnable task) {
    this.queue = queue;
    this.task = task;
  }

  @Override
  public void run() {
    task.run();
  }
}
