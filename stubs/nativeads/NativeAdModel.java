// Stand-in for the Google Mobile Ads NativeAd (a loaded native ad) and its
// OnNativeAdLoadedListener, named here LoadListener (no members are called).
package nativeads;

public abstract class NativeAdModel {
  public interface LoadListener {
  }
}
