// Stand-in for the Google Mobile Ads NativeAd (a loaded native ad), its Image and its
// OnNativeAdLoadedListener (no members are called).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
  public interface OnNativeAdLoadedListener {
  }

  public abstract static class Image {
  }
}
