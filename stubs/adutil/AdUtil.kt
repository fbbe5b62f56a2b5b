// Stand-in for the ad SDK's client log (written to android.util.Log) and for Volley's
// ResponseDeliveryRunnable as shaded in the ad SDK.
package adutil

import android.util.Log
import app.recipe.ads.NetworkRequest
import app.recipe.ads.NetworkResponse

object AdLog {
    fun log(message: String) {
        Log.i("Ads", message)
    }

    fun logException(message: String, e: Throwable) {
        Log.w("Ads", message, e)
    }
}

/** Delivers a response to its request on the delivery thread, then runs the follow-up runnable. */
class DeliveryRunnable(
    val request: NetworkRequest<*>,
    val response: NetworkResponse<*>,
    val runnable: Runnable?,
) : Runnable {
    override fun run() {
        // Skips Volley's deliverResponse, deliverError and finish.
        request.addMarker("done")
        runnable?.run()
    }
}
