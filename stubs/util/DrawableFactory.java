// Stand-in for the ad SDK's overlay background factory: wraps the bitmap in a drawable (no blur).
package util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableFactory {
  public Drawable createBackground(Activity activity, Bitmap bitmap, boolean blur, float radius) {
    return new BitmapDrawable(activity.getResources(), bitmap);
  }
}
