// Stand-in for the ad SDK's holder of an ad WebView.
package ads;

import android.webkit.WebView;

public class WebViewHolder {
  public final WebView view;

  public WebViewHolder(WebView view) {
    this.view = view;
  }
}
