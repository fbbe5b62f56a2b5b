// Stand-in for the ad SDK's GMSG handler constants; only the "/result" handler is named.
package ads;

public final class Handlers {
  public static final MessageRouter.Handler resultHandler = new MessageRouter.Handler() {
  };
}
