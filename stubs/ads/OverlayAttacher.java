// Stand-in for the ad SDK's overlay attacher: holds the overlay state with its config.
package ads;

public class OverlayAttacher {
  public final OverlayState overlayState = new OverlayState();

  /** The overlay's state; config may be null. */
  public static class OverlayState {
    public OverlayConfig config;
  }
}
