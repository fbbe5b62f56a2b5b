// Stand-in for a shaded ExoPlayer listener target that takes an int id.
package app.recipe.ads;

public interface IdSetter {
  void setId(int id);
}
