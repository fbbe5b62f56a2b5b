package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.norrotra.chickenfryrecipe.R;

/**
 * Navigation action from the home screen to recipe details; the keys match the arguments the
 * details screen reads back.
 */
public final class RecipeDetailAction implements NavDirections {
  public final int recipeId;

  public final boolean comeFromNotification;

  public RecipeDetailAction(int recipeId, boolean comeFromNotification) {
    this.recipeId = recipeId;
    this.comeFromNotification = comeFromNotification;
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The key "recipeID", with a capital ID, must match RecipeDetailsFragmentArgs and the
    // notification's bundle.
    __outBundle.putInt("recipeID", this.recipeId);
    __outBundle.putBoolean("comeFromNotification", this.comeFromNotification);
    return __outBundle;
  }

  @Override
  public int getActionId() {
    // An action id resolves only while the home screen is the current destination.
    return R.id.action_firstFragment_to_recipeDetailsFragment;
  }
}
