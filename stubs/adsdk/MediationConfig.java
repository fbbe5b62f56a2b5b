// Stand-in for the ad SDK's mediation configuration (a type only).
package adsdk;

public class MediationConfig {
}
