// Stand-in for the ad SDK's remote unified native ad (IUnifiedNativeAd Binder interface): the
// asset getters NativeAdBinder reads; each call may fail with RemoteException.
package app.recipe.ads;

import android.os.RemoteException;

public interface NativeAdRemote {
  String getHeadline() throws RemoteException;

  Object getMediaContent() throws RemoteException;

  String getBody() throws RemoteException;

  String getCallToAction() throws RemoteException;

  String getAdvertiser() throws RemoteException;
}
