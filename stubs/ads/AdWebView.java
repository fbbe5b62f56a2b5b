// Stand-in for the ad SDK's ad WebView interface: the members the overlay code calls.
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import org.json.JSONObject;

public interface AdWebView {
  ViewGroup.LayoutParams getLayoutParams();

  ViewParent getParent();

  Context getHostContext();

  View getView();

  void setDetached(boolean detached);

  void dispatchEvent(String name, JSONObject data);

  void prepareOverlay();

  OverlayController getOverlayController();
}
