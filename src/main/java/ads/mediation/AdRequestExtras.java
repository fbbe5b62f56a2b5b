package ads.mediation;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

public class AdRequestExtras
{
    public final Bundle extras;

    /**
     * format is not kept; only the extras Bundle is stored.
     */
    public AdRequestExtras(@RecentlyNonNull com.google.android.gms.ads.AdFormat format, @RecentlyNonNull Bundle extras)
    {
        this.extras = extras;
    }
}
