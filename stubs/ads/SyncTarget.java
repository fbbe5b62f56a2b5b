// Stand-in for the ad SDK's lock object of a synchronised wait (used as a monitor only).
package ads;

public class SyncTarget {
}
