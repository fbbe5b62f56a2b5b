// Stand-in for the ad SDK's owner of a synchronised wait (a type only).
package ads;

public class SyncOwner {
}
