// Stand-in for the ad SDK's shaded ExoPlayer error dispatch: hands an exception to its listener.
package ads;

public class ExceptionDispatcher {
  public final Listener listener;

  public ExceptionDispatcher(Listener listener) {
    this.listener = listener;
  }

  public interface Listener {
    void onException(Exception e);
  }
}
