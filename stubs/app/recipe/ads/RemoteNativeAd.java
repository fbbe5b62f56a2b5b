// Stand-in for the ad SDK's NativeAd implementation that wraps a remote ad. The stand-in ad has no
// icon image, so icon stays null.
package app.recipe.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class RemoteNativeAd extends NativeAd {
  public final NativeAdRemote remote;
  public final Icon icon;

  public RemoteNativeAd(NativeAdRemote remote) {
    this.remote = remote;
    this.icon = null;
  }

  /** A native ad image (NativeAd.Image): its drawable. */
  public static class Icon {
    public final Drawable drawable;

    public Icon(Drawable drawable) {
      this.drawable = drawable;
    }
  }
}
