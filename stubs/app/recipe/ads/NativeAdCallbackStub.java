// Stand-in for the ad SDK's IOnUnifiedNativeAdLoadedListener.Stub: the callback that receives a
// loaded remote native ad.
package app.recipe.ads;

public abstract class NativeAdCallbackStub {
  public abstract void bindView(NativeAdRemote remoteAd);
}
