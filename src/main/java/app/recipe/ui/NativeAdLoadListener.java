package app.recipe.ui;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * What a loaded native ad is bound with: the context to inflate with, the ad layout, and the row
 * whose container shows the ad.
 */
public final class NativeAdLoadListener
    implements NativeAd.OnNativeAdLoadedListener {
  public final Context context;

  public final int layoutId;

  public final AdViewHolder host;

  /**
   * All three are fixed at construction, so one listener serves one load for one row.
   */
  public NativeAdLoadListener(Context context, int layoutId, AdViewHolder host) {
     this.context = context;
     this.layoutId = layoutId;
     this.host = host;
  }
}
