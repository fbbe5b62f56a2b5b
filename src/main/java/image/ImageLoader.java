package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image (http(s), file or file:///android_asset/ URL) into an ImageView.
 */
public final class ImageLoader {
  private ImageLoader() {
  }

  public static void load(Context context, String url, ImageView view) {
    // The load follows the context's lifecycle and stops when that context is destroyed.
    Glide.with(context).load(url).into(view);
  }
}
