// Stand-in for the ad SDK's shaded ExoPlayer ListenerSet.Event: invoked with each listener.
package app.recipe.ads;

public interface ObjectConsumer {
  void accept(Object target);
}
