// Stand-in for Google Mobile Ads MediaView (not served): an inflatable view that shows a plain
// grey area once it is given media content.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.recipe.ads.RemoteMediaContent;

public class MediaView extends FrameLayout {
  public MediaView(Context context) {
    super(context);
  }

  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMediaContent(RemoteMediaContent mediaContent) {
    // Only paints grey; MediaView renders media.
    setBackgroundColor(Color.LTGRAY);
  }
}
