// Stand-in for the ad SDK's client state: the application context and SDK version info.
package ads;

import android.content.Context;

public class ClientState {
  public Context appContext;
  public String versionInfo;
}
