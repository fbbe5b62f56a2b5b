// Stand-in for Google Mobile Ads FullScreenContentCallback (not served): full-screen ad events,
// empty by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {
  }

  public void onAdShowedFullScreenContent() {
  }
}
