// Stand-in for the ad SDK's connection success/failure callback pair.
package adconnection

/** Success half of the pair (no members are called). */
interface ConnectedCallback

/** Failure half of the pair: the reference is given up. */
interface FailedCallback {
    fun clearReference()
}
