package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.norrotra.chickenfryrecipe.R;

/**
 * Navigation action from the home screen to the result list; recipeType only titles that list.
 */
public final class RecipeListAction implements NavDirections {
  public final String recipeType;

  public RecipeListAction(String recipeType) {
    this.recipeType = recipeType;
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // A null value is passed through here, but ResultFragmentArgs.fromBundle then throws.
    __outBundle.putString("recipeType", this.recipeType);
    return __outBundle;
  }

  @Override
  public int getActionId() {
    // This id resolves only from the home screen.
    return R.id.action_firstFragment_to_resultFragment;
  }
}
