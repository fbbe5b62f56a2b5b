// Stand-in for the ad SDK's overlay exception, thrown when an ad WebView cannot be detached.
package app.overlay;

public class OverlayException extends Exception {
  public OverlayException(String message) {
    super(message);
  }
}
