// Stand-in for the ad SDK's service registry: the bitmap cache, drawable factory and client state
// that the overlay tasks look up through the static instance.
package core;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import ads.ClientState;
import util.DrawableFactory;

public class AdServices {
  public static AdServices instance = new AdServices();

  public final BitmapCache bitmapCache = new BitmapCache();
  public DrawableFactory drawableFactory = new DrawableFactory();
  public ClientState clientState = new ClientState();

  /** Cached overlay backgrounds by key. */
  public static class BitmapCache {
    public final Map<Integer, Bitmap> bitmaps = new HashMap<>();
  }
}
