// Stand-in for the ad SDK's shaded ExoPlayer internal player: delivers a queued message to its
// target.
package ads;

public class PlaybackLoop {
  public static void deliverMessage(QueuedMessage message) throws PlayerError {
    // Never marks the message processed, unlike ExoPlayer's internal player.
    message.deliver();
  }
}
