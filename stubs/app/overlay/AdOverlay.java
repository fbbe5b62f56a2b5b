// Stand-in for the ad SDK's overlay host (the activity showing an ad overlay and its overlay info):
// only the fields BackgroundImageTask and TaskRunnable read.
package app.overlay;

import android.app.Activity;

public class AdOverlay {
  public final Activity activity;
  public final OverlayInfo overlayInfo;

  public AdOverlay(Activity activity, OverlayInfo overlayInfo) {
    this.activity = activity;
    this.overlayInfo = overlayInfo;
  }

  /** The overlay's info parcel; only its options are read. */
  public static class OverlayInfo {
    public final Options options;

    public OverlayInfo(Options options) {
      this.options = options;
    }
  }

  /** Background options: the bitmap cache key, a blur flag and a blur radius. */
  public static class Options {
    public final int backgroundKey;
    public final boolean backgroundMode;
    public final float backgroundStyle;

    public Options(int backgroundKey, boolean backgroundMode, float backgroundStyle) {
      this.backgroundKey = backgroundKey;
      this.backgroundMode = backgroundMode;
      this.backgroundStyle = backgroundStyle;
    }
  }
}
