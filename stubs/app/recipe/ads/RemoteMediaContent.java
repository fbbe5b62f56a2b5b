// Stand-in for the ad SDK's MediaContent implementation that wraps the remote media content.
package app.recipe.ads;

public class RemoteMediaContent {
  public final Object remote;

  public RemoteMediaContent(Object remote) {
    this.remote = remote;
  }
}
