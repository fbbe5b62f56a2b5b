package app.recipe.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.norrotra.chickenfryrecipe.R;

/**
 * The ad row of the recipe details list; a loaded native ad is shown in binding.adContainer.
 */
public final class AdViewHolder
    extends RecyclerView.ViewHolder {
  public final Binding binding;

  public AdViewHolder(View itemView) {
     super(itemView);
     this.binding = new Binding(itemView);
  }

  /**
   * Starts a native-ad load; the loaded ad is inflated from layoutId and replaces whatever the
   * container held.
   */
  public final void loadAd(Context context, int layoutId) {
     // Each call starts a new request, so rebinding the row loads another ad.
     AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.admob_native_ads))
         .forNativeAd(new NativeAdLoadListener(context, layoutId, this))
         .build();
     // Returns at once. The listener fills the container later, possibly after the holder has been
     // rebound.
     adLoader.loadAd(new AdRequest.Builder().build());
  }

  /** The views of layout_ad. */
  public static final class Binding {
    public final FrameLayout adContainer;

    public Binding(View root) {
       // layout_ad must contain adContainer, or this field is null.
       this.adContainer = root.findViewById(R.id.adContainer);
    }
  }
}
