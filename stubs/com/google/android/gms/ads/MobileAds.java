// Stand-in for Google Mobile Ads MobileAds (not served): initialisation does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  /**
   * Does nothing; MobileAds initialises the SDK.
   */
  public static void initialize(Context context) {
  }
}
