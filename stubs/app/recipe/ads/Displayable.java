// Stand-in for an ad SDK marker interface of values with a display string (no members).
package app.recipe.ads;

public interface Displayable {
}
