// Stand-in for a shaded ExoPlayer listener target that takes an int index.
package app.recipe.ads;

public interface IndexSetter {
  void setIndex(int index);
}
