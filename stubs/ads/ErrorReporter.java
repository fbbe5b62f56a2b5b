// Stand-in for the ad SDK's crash/error reporter; reports are written to android.util.Log.
package ads;

import android.content.Context;
import android.util.Log;

public class ErrorReporter {
  public final Context context;
  public final String versionInfo;

  private ErrorReporter(Context context, String versionInfo) {
    this.context = context;
    this.versionInfo = versionInfo;
  }

  public static ErrorReporter forClient(Context context, String versionInfo) {
    return new ErrorReporter(context, versionInfo);
  }

  public void report(Throwable error, String label) {
    Log.w("Ads", label, error);
  }
}
