// Stand-in for the ad SDK's debug gesture handler on an overlay: counts the touches handed to it.
package util;

import android.content.Context;
import android.view.MotionEvent;

public class TouchHandler {
  public final Context context;
  public String color;
  public String url;
  public String mask;
  public int touchCount;

  public TouchHandler(Context context) {
    this.context = context;
  }

  public void handleTouch(MotionEvent ev) {
    touchCount++;
  }
}
