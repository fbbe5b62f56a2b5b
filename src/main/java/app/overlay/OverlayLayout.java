/*
 * A RelativeLayout that passes each touch bound for its children to a TouchHandler set up with
 * color, url and mask, unless touchBlocked is set.
 */
package app.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import util.TouchHandler;

public final class OverlayLayout extends RelativeLayout {

  public final TouchHandler overlay;
  public boolean touchBlocked;

  public OverlayLayout(Context context, String color, String url, String mask) {
    super(context);
    overlay = new TouchHandler(context);
    overlay.color = color;
    overlay.url = url;
    overlay.mask = mask;
  }

    @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!touchBlocked) {
      overlay.handleTouch(ev);
    }
    // Returning false never takes the event away from the children.
    return false;
  }
}
