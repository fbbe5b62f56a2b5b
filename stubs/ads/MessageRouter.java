// Stand-in for the ad SDK's WebView message router: registers handlers by path and completes.
package ads;

public class MessageRouter {
  public void register(String path, Handler handler) {
  }

  public void complete() {
  }

  /** A message handler registered under a path. */
  public interface Handler {
  }
}
