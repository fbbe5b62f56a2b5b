// Stand-in for the ad SDK's client log (error level), written to android.util.Log.
package util;

import android.util.Log;

public final class AdLog {
  public static void error(String message, Throwable t) {
    Log.e("Ads", message, t);
  }
}
