// Stand-in for the ad SDK's ad-ready callback interface.
package adcallbacks

interface ReadyCallback {
    fun dispatchAdReady()
}
