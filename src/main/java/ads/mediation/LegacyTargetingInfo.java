/*
 * Deprecated interface that adds nothing beyond the TargetingInfo type it extends.
 */
package ads.mediation;

@Deprecated
public abstract interface LegacyTargetingInfo
        extends TargetingInfo
{
}
