// Stand-in for the ad SDK's remote result source (a Binder interface whose calls may fail).
package ads;

import android.os.RemoteException;

public interface ResultSource {
  Object getResult() throws RemoteException;
}
