/*
 * Contract for one initialize step that takes an Android Context.
 */
package ads.mediation;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public abstract interface SdkStarter
{
    public abstract void initialize(@RecentlyNonNull Context context);
}
