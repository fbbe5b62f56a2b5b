// Stand-in for the ad SDK's AdValue (paid-event revenue), a type only.
package adrevenue;

public class AdValue {
}
