// Stand-in for the ad SDK's server-side verification / rewarded options (a type only).
package app.recipe.ads;

public class AdOptions {
}
