/*
 * Mutable holder for a native ad's assets: text fields, images, icon, rating, views and video
 * controller. Callers fill these in directly through the public fields. The view tracking hooks
 * are empty here, so tracking happens only if a subclass overrides them.
 */
package ads.mediation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.VideoController;

import java.util.List;
import java.util.Map;

public abstract class NativeAdMapper
{
    public VideoController videoController;
    public List<NativeAd.Image> images;
    public Bundle extras;
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public String price;
    public String store;
    public Double starRating;
    public NativeAd.Image icon;
    public boolean hasVideoContent;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
    public View adChoicesView;
    public View mediaView;
    public Object mappedObject;

    public NativeAdMapper()
    {
        // Only extras is created up front, so it is never null right after construction; every
        // other field starts as null or false.
        extras = new Bundle();
    }

    /**
     * Does nothing by default; the same holds for untrackView.
     */
    public void trackViews(@RecentlyNonNull View view, @RecentlyNonNull Map<String, View> assetViews, @RecentlyNonNull Map<String, View> extraViews)
    {
    }

    public void untrackView(@RecentlyNonNull View view)
    {
    }
}
