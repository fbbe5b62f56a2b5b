/*
 * Deprecated read-only view of a request's targeting data: family and child-directed flags,
 * location, gender code, birthday and keyword set.
 */
package ads.mediation;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import java.util.Date;
import java.util.Set;

@Deprecated
public abstract interface TargetingInfo
{
    @Deprecated
    boolean isDesignedForFamilies();

    @Deprecated
    int getTagForChildDirected();

    @RecentlyNonNull
    Location getLocation();

    int getGenderCode();

    @Deprecated
    @RecentlyNonNull
    Date getBirthday();

    boolean isTaggedForChildDirected();

    @RecentlyNonNull
    Set<String> getKeywords();
}
