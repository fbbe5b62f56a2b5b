// Stand-in for the ad SDK's overlay configuration (a type only).
package ads;

public class OverlayConfig {
}
