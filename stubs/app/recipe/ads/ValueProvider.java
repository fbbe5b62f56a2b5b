// Stand-in for an ad SDK supplier interface: yields a value.
package app.recipe.ads;

public interface ValueProvider {
  Object getValue();
}
