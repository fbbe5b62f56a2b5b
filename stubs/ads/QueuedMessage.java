// Stand-in for the ad SDK's shaded ExoPlayer PlayerMessage: delivering it may fail with PlayerError.
package ads;

public interface QueuedMessage {
  void deliver() throws PlayerError;
}
