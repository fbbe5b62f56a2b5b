// Stand-in for the ad SDK's remote result callback (a Binder interface whose calls may fail).
package ads;

import android.os.RemoteException;

public interface ResultCallback {
  void onResult(Object result) throws RemoteException;
}
