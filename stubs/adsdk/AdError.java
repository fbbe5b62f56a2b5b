// Stand-in for the ad SDK's AdError as seen by mediation adapters (a type only).
package adsdk;

public class AdError {
}
