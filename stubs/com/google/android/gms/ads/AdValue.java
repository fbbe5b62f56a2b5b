// Stand-in for Google Mobile Ads AdValue (paid-event revenue), a type only.
package com.google.android.gms.ads;

public class AdValue {
}
