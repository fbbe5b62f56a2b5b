// Stand-in for the ad SDK's VideoController as held by a native ad mapper (a type only).
package adsdk;

public class VideoHandle {
}
