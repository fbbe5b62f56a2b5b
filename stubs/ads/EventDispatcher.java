// Stand-in for the ad SDK's shaded ExoPlayer event dispatch: hands a PlayerEvent to its listener.
package ads;

public class EventDispatcher {
  public final Listener listener;

  public EventDispatcher(Listener listener) {
    this.listener = listener;
  }

  public interface Listener {
    void onEvent(PlayerEvent event);
  }
}
