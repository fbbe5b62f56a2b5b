// Stand-in for the ad SDK's VideoController as exposed by a mediation adapter (a type only).
package app.recipe.ads;

public class VideoController {
}
