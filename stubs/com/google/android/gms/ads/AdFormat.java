// Stand-in for Google Mobile Ads AdFormat (the ad format), a type only.
package com.google.android.gms.ads;

public class AdFormat {
}
