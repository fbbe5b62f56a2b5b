// Stand-in for the tasks library's internal success-listener record: its lock and listener.
package tasks;

public class CompletionDispatcher {
  public final Object lock = new Object();
  public ResultForwardingListener listener;

  public CompletionDispatcher(ResultForwardingListener listener) {
    this.listener = listener;
  }
}
