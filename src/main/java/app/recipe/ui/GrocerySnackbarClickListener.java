package app.recipe.ui;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.norrotra.vegetarianrecipesfree.fragments.RecipeDetailsFragment;

/**
 * The "View" action of the grocery snackbar on the recipe details screen: follows the given
 * direction (the shopping screen).
 */
public final class GrocerySnackbarClickListener
    implements View.OnClickListener {
  public final RecipeDetailsFragment fragment;

  public final NavDirections direction;

  public GrocerySnackbarClickListener(RecipeDetailsFragment fragment, NavDirections direction) {
     this.fragment = fragment;
     this.direction = direction;
  }

  @Override
  public final void onClick(View view) {
     // If the details screen is no longer the current destination when the action is tapped,
     // navigate throws IllegalArgumentException.
     NavHostFragment.findNavController(fragment).navigate(direction);
  }
}
