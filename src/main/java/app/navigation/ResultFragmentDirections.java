package app.navigation;

import androidx.navigation.NavDirections;

/**
 * Navigation actions out of the result screen.
 */
public final class ResultFragmentDirections {
  private ResultFragmentDirections() {
  }

  public static NavDirections actionResultFragmentToRecipeDetailsFragment(int recipeId) {
    // Only the recipe id varies. The second argument is always false here.
    return new ActionResultFragmentToRecipeDetailsFragment(recipeId, false);
  }
}
