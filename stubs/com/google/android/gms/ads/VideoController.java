// Stand-in for Google Mobile Ads VideoController (a type only).
package com.google.android.gms.ads;

public class VideoController {
}
