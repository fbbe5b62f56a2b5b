// Stand-in for the ad SDK's shaded ExoPlayer Util.SDK_INT.
package ads;

import android.os.Build;

public final class Platform {
  /**
   * Not final here, unlike ExoPlayer's SDK_INT, so it can be reassigned.
   */
  public static int sdkVersion = Build.VERSION.SDK_INT;
}
