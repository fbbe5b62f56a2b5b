// Stand-in for Google Mobile Ads LoadAdError (not served): an AdError reported by a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(String message) {
    super(message);
  }
}
