// Stand-in for the ad SDK's R8-named class com.google.android.gms.ads.a (the ad format), a type
// only.
package com.google.android.gms.ads;

public class a_2 {
}
