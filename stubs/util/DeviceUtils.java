// Stand-in for the ad SDK's device utilities: the main-thread handler and the user-agent cell.
package util;

import android.os.Handler;
import android.os.Looper;

public class DeviceUtils {
  public static Handler mainHandler = new Handler(Looper.getMainLooper());

  public final Object userAgentLock = new Object();
  public String userAgent;

  public static String getDefaultUserAgent() {
    return System.getProperty("http.agent");
  }
}
