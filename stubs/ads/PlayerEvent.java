// Stand-in for the ad SDK's shaded ExoPlayer playback event (a type only).
package ads;

public class PlayerEvent {
}
