// Stand-in for Google Mobile Ads AdLoader and its Builder (not served). loadAd() delivers one plain
// labelled test native ad (headline, body, call to action, media; no icon, no advertiser) on the
// main looper to the SDK's native-ad callback (NativeAdBinder) wrapping the listener. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.recipe.ads.NativeAdBinder;
import app.recipe.ads.NativeAdRemote;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
  private final NativeAd.OnNativeAdLoadedListener listener;

  private AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    // Ignores request and ad unit, always delivering the test ad; AdLoader requests one and can
    // fail.
    new Handler(Looper.getMainLooper()).post(() -> new NativeAdBinder(listener).bindView(new TestNativeAd()));
  }

  public static class Builder {
    private NativeAd.OnNativeAdLoadedListener listener;

    public Builder(Context context, String adUnitId) {
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      this.listener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(listener);
    }
  }

  /** The plain test ad every load delivers. */
  static final class TestNativeAd implements NativeAdRemote {
    @Override
    public String getHeadline() {
      return "Test ad";
    }

    @Override
    public Object getMediaContent() {
      return "test media";
    }

    @Override
    public String getBody() {
      return "This is a test ad.";
    }

    @Override
    public String getCallToAction() {
      return "Open";
    }

    @Override
    public String getAdvertiser() {
      return null;
    }
  }
}
