// Stand-in for the ad SDK's shaded ExoPlayer Log (R8 name a0): a() logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class a0_2 {
  public static void a(String tag, String message, Throwable error) {
    Log.e(tag, message, error);
  }
}
