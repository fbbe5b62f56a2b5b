// Stand-in for a shaded ExoPlayer listener target that takes an int level.
package app.recipe.ads;

public interface LevelSetter {
  void setLevel(int level);
}
