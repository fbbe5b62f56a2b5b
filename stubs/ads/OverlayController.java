// Stand-in for the ad SDK's overlay controller of an ad WebView.
package ads;

public interface OverlayController {
  void applyConfig(OverlayConfig config);
}
