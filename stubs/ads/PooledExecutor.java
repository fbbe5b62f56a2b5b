// Stand-in for the ad SDK's pooled background executor; runs each command on the calling thread.
package ads;

import java.util.concurrent.Executor;

public class PooledExecutor implements TaskExecutor, Executor {
  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
