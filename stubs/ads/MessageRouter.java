// Stand-in for the ad SDK's WebView message router: registers handlers by path and completes.
package ads;

import java.util.HashMap;
import java.util.Map;

public class MessageRouter {
  public final Map<String, Handler> handlers = new HashMap<>();
  public boolean completed;

  public void register(String path, Handler handler) {
    handlers.put(path, handler);
  }

  public void complete() {
    completed = true;
  }

  /** A message handler registered under a path. */
  public interface Handler {
  }
}
