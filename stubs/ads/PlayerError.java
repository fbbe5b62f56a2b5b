// Stand-in for the ad SDK's shaded ExoPlaybackException.
package ads;

public class PlayerError extends Exception {
  public PlayerError(String message) {
    super(message);
  }
}
