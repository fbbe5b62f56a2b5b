// Stand-in for the ad SDK's JS engine load task (a type only).
package ads;

public class ScriptTask {
}
