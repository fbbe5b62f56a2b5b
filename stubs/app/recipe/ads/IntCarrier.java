// Stand-in for an ad SDK marker interface of int-holding values (no members).
package app.recipe.ads;

public interface IntCarrier {
}
