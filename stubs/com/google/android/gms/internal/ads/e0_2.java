// Stand-in for an ad SDK internal request type (R8 name e0), used only as a cast target.
package com.google.android.gms.internal.ads;

public class e0_2 {
}
