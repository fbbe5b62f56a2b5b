/*
 * Loads the overlay's background bitmap from the shared cache by its options key, builds a
 * Drawable from it with the overlay's mode and style, and posts a task that sets it as the window
 * background on the main thread.
 */
package app.overlay;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import core.AdServices;

import util.DeviceUtils;
import util.DrawableFactory;
import util.SafeRunnable;

public final class BackgroundImageTask extends SafeRunnable {

  public final AdOverlay parent;

    /** Builds the overlay background from the cached bitmap and applies it on the main thread. */
    @Override
    public final void runSafely() {
    Bitmap bitmap = AdServices.instance.bitmapCache.bitmaps
        .get(parent.overlayInfo.options.backgroundKey);
    // On a cache miss nothing is posted and the window background is left as it was.
    if (bitmap != null) {
        DrawableFactory drawableFactory= AdServices.instance.drawableFactory;
        AdOverlay overlay=parent;
      Drawable drawable = drawableFactory.createBackground(
              overlay.activity,
              bitmap,
              overlay.overlayInfo.options.backgroundMode, parent.overlayInfo.options.backgroundStyle
      );
      DeviceUtils.mainHandler.post(new TaskRunnable(this,drawable ));
    }
  }

  public BackgroundImageTask(AdOverlay overlay) {
    this.parent = overlay;
  }
}
