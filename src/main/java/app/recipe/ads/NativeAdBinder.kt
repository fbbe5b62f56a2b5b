/*
 * Shows a native ad that was loaded through a remote interface. `bindView` gets its context,
 * layout and host by casting `loadListener`, which must be a `NativeAdLoadListener`. It wraps the
 * remote ad, registers the layout's asset views on a fresh `NativeAdView`, and reads each asset in
 * its own try block, so a failing remote call only blanks that asset. It then attaches the ad and
 * swaps it into the host's container.
 */
package app.recipe.ads

import adutil.AdLog
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.recipe.ui.NativeAdLoadListener
import com.norrotra.chickenfryrecipe.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdBinder(
  @JvmField val loadListener: NativeAd.OnNativeAdLoadedListener,
) : NativeAdCallbackStub() {

  /**
   * Inflates the listener's layout as a [NativeAdView], fills its asset views from the loaded ad
   * and shows it in the host's ad container.
   */
  final override fun bindView(remoteAd: NativeAdRemote) {
    // The cast throws ClassCastException if the listener given to the constructor is any other
    // OnNativeAdLoadedListener type.
    val listener = loadListener as NativeAdLoadListener
    val nativeAd = RemoteNativeAd(remoteAd)
    val context = listener.context
    val layoutId = listener.layoutId
    val host = listener.host

    // Inflating with a null parent means the root's layout params are not applied until addView
    // below; the layout's root must be a NativeAdView or the cast throws.
    val nativeAdView = LayoutInflater.from(context).inflate(layoutId, null) as NativeAdView
    // Asset views are registered on the ad view here, before setNativeAd at the end of the method.
    nativeAdView.mediaView = nativeAdView.findViewById<MediaView>(R.id.ad_media)
    nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
    nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
    nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
    nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
    nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)

    val headline = try {
      nativeAd.remote.getHeadline()
    } catch (e: RemoteException) {
      AdLog.logException("", e)
      null
    }
    (nativeAdView.headlineView as TextView).text = headline

    val mediaView = nativeAdView.mediaView
    if (mediaView != null) {
      val mediaContent = try {
        if (nativeAd.remote.getMediaContent() != null) {
          RemoteMediaContent(nativeAd.remote.getMediaContent())
        } else {
          null
        }
      } catch (e: RemoteException) {
        AdLog.logException("", e)
        null
      }
      // An ad with no media content, or whose call failed, leaves the media view empty.
      if (mediaContent != null) {
        mediaView.setMediaContent(mediaContent)
      }
    }

    val body = try {
      nativeAd.remote.getBody()
    } catch (e: RemoteException) {
      AdLog.logException("", e)
      null
    }
    // INVISIBLE keeps the body's space in the layout, so a missing body does not shift the other
    // assets.
    if (body == null) {
      nativeAdView.bodyView?.visibility = View.INVISIBLE
    } else {
      nativeAdView.bodyView?.visibility = View.VISIBLE
      (nativeAdView.bodyView as TextView).text = try {
        nativeAd.remote.getBody()
      } catch (e: RemoteException) {
        AdLog.logException("", e)
        null
      }
    }

    val callToAction = try {
      nativeAd.remote.getCallToAction()
    } catch (e: RemoteException) {
      AdLog.logException("", e)
      null
    }
    if (callToAction == null) {
      // The !! means the layout must contain ad_call_to_action; the body and advertiser views use
      // ?. and tolerate a missing view.
      nativeAdView.callToActionView!!.visibility = View.INVISIBLE
    } else {
      nativeAdView.callToActionView!!.visibility = View.VISIBLE
      (nativeAdView.callToActionView as Button).text = try {
        nativeAd.remote.getCallToAction()
      } catch (e: RemoteException) {
        AdLog.logException("", e)
        null
      }
    }

    // A missing icon uses GONE rather than INVISIBLE, so the icon's space collapses, unlike the
    // text assets.
    if (nativeAd.icon == null) {
      nativeAdView.iconView?.visibility = View.GONE
    } else {
      (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
      nativeAdView.iconView?.visibility = View.VISIBLE
    }

    val advertiser = try {
      nativeAd.remote.getAdvertiser()
    } catch (e: RemoteException) {
      AdLog.logException("", e)
      null
    }
    if (advertiser == null) {
      nativeAdView.advertiserView?.visibility = View.INVISIBLE
    } else {
      (nativeAdView.advertiserView as TextView).text = try {
        nativeAd.remote.getAdvertiser()
      } catch (e: RemoteException) {
        AdLog.logException("", e)
        null
      }
      nativeAdView.advertiserView?.visibility = View.VISIBLE
    }

    nativeAdView.setNativeAd(nativeAd)
    // Clearing first leaves only the newest ad in the container when a later ad is bound.
    host.binding.adContainer.removeAllViews()
    host.binding.adContainer.addView(nativeAdView)
  }
}
