/*
 * Builds the NavDirections the details screen navigates with. Actions without arguments come back
 * as ActionOnlyNavDirections. The others pack their arguments into a fresh Bundle, wrapped in the
 * private Direction class.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norrotra.chickenfryrecipe.R;

/**
 * Navigation actions out of the recipe details screen. A tag chip opens that tag's results
 * (tagResultFragment, with "tagName"); the all-tags screen is reached argument-less through
 * action_recipeDetailsFragment_to_tagsResultFragment.
 */
public final class RecipeDetailsFragmentDirections {
  /**
   * There are only static factories, so no instance is ever made.
   */
  private RecipeDetailsFragmentDirections() {
  }

  public static NavDirections actionRecipeDetailsFragmentToSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_searchFragment);
  }

  public static NavDirections actionRecipeDetailsFragmentToTagResultFragment(String tagName) {
    Bundle arguments = new Bundle();
    arguments.putString("tagName", tagName);
    return new Direction(R.id.action_recipeDetailsFragment_to_tagResultFragment, arguments);
  }

  /**
   * Opens details for another recipe on top of this one. comeFromNotification is written as false,
   * which is also what RecipeDetailsFragmentArgs.fromBundle assumes when the key is absent.
   */
  public static NavDirections actionRecipeDetailsFragmentSelf(int recipeId) {
    Bundle arguments = new Bundle();
    arguments.putInt("recipeID", recipeId);
    arguments.putBoolean("comeFromNotification", false);
    return new Direction(R.id.action_recipeDetailsFragment_self, arguments);
  }

  public static NavDirections actionRecipeDetailsFragmentToFirstFragment() {
    return new ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_firstFragment);
  }

  public static NavDirections actionRecipeDetailsFragmentToShoppingFragment() {
    return new ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_shoppingFragment);
  }

  /**
   * ResultFragmentArgs.fromBundle rejects a missing or null recipeType, so a null passed here
   * fails only when the result screen reads its arguments.
   */
  public static NavDirections actionRecipeDetailsFragmentToResultFragment(String recipeType) {
    Bundle arguments = new Bundle();
    arguments.putString("recipeType", recipeType);
    return new Direction(R.id.action_recipeDetailsFragment_to_resultFragment, arguments);
  }

  /** An action with its arguments, under the keys the destination's Args class reads back. */
  private static final class Direction implements NavDirections {
    private final int actionId;

    private final Bundle arguments;

    Direction(int actionId, Bundle arguments) {
      this.actionId = actionId;
      this.arguments = arguments;
    }

    @Override
    public Bundle getArguments() {
      // Returns the very Bundle given to the constructor, not a copy, so any change to it shows in
      // every later call.
      return arguments;
    }

    @Override
    public int getActionId() {
      return actionId;
    }
  }
}
