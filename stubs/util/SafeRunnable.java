// Stand-in for the ad SDK's SafeRunnable: a Runnable whose work is runSafely().
package util;

public abstract class SafeRunnable implements Runnable {
  public abstract void runSafely();

  @Override
  public final void run() {
    runSafely();
  }
}
