/*
 * Detaches an ad WebView from its parent ViewGroup, recording the parent, the WebView's layout
 * params, its child index and the host context as a record of where it sat.
 */
package app.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import ads.AdWebView;

public final class OverlayParentState {
  public final ViewGroup.LayoutParams layoutParams;
  public final ViewGroup parentView;
  public final Context context;
  public final int index;

  public OverlayParentState(AdWebView webView) throws OverlayException {
    layoutParams = webView.getLayoutParams();
    ViewParent parent = webView.getParent();
    this.context = webView.getHostContext();
    if (parent != null && (parent instanceof ViewGroup)) {
      this.parentView = (ViewGroup) parent;
      // The index must be read before removeView, since afterwards the view is no longer a child
      // and indexOfChild would return -1; without a ViewGroup parent nothing is removed and the
      // constructor throws.
      this.index = parentView.indexOfChild(webView.getView());
      parentView.removeView(webView.getView());
      webView.setDetached(true);
    } else {
      throw new OverlayException(
          "Could not get the parent of the WebView for an overlay.");
    }
  }
}
