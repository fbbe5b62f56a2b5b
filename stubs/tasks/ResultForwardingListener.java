// Stand-in for the tasks library's internal listener that forwards a result to a completion source.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultForwardingListener {
  public final TaskCompletionSource<Object> resultSink;

  public ResultForwardingListener(TaskCompletionSource<Object> resultSink) {
    this.resultSink = resultSink;
  }
}
