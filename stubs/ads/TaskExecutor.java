// Stand-in for the ad SDK's executor-service type behind AdExecutors.background.
package ads;

public interface TaskExecutor {
}
