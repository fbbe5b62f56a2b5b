// Stand-in for Google Mobile Ads InterstitialAd (not served). load() always delivers a loaded ad on
// the main looper; show() reports the ad shown at once and dismissed on the main looper. Nothing
// is drawn and nothing goes to the network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
  private FullScreenContentCallback fullScreenContentCallback;

  InterstitialAd() {
  }

  public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
    // Always succeeds here; the real load may call onAdFailedToLoad instead.
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.fullScreenContentCallback = callback;
  }

  public void show(Activity activity) {
    FullScreenContentCallback callback = fullScreenContentCallback;
    if (callback == null) {
      return;
    }
    callback.onAdShowedFullScreenContent();
    new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
  }
}
