// Stand-in for the ad SDK's serial task queue (a type only).
package ads;

public class TaskQueue {
}
