/*
 * Deprecated empty marker interface that declares no methods.
 */
package ads.mediation;

@Deprecated
public abstract interface LegacyTargetingMarker
{
}
