// Stand-in for the ad SDK's shared executors; background runs each command on the calling thread.
package ads;

public final class AdExecutors {
  public static TaskExecutor background = new PooledExecutor();
}
