// Stand-in for the ad SDK's NativeAd.Image (a type only).
package nativead;

public class NativeImage {
}
