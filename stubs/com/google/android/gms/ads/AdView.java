// Stand-in for Google Mobile Ads AdView (not served): an empty banner view inflatable from XML that
// remembers its last lifecycle call ("idle", "loaded", "paused", "destroyed"). No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private String state = "idle";

  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void loadAd(AdRequest request) {
    // Only records state; AdView proper requests ads.
    state = "loaded";
  }

  public void pause() {
    state = "paused";
  }

  public void resume() {
    state = "loaded";
  }

  public void destroy() {
    state = "destroyed";
  }

  public String getState() {
    return state;
  }
}
