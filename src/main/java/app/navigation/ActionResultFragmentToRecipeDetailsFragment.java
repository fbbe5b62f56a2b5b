/*
 * Carries a recipe id and a notification flag to the recipe details destination. The navigation
 * controller takes the action id and the argument Bundle from an instance. equals, hashCode and
 * toString cover both fields, so two actions with the same values compare equal and print the
 * same.
 */
package app.navigation;

import android.os.Bundle;

import com.norrotra.chickenfryrecipe.R;

import androidx.navigation.NavDirections;

/**
 * Navigation action from the result screen to recipe details; getArguments() supplies the
 * arguments and getActionId() the action id, both consumed through NavDirections.
 */
public final class ActionResultFragmentToRecipeDetailsFragment implements NavDirections {
  /**
   * Stored under the Bundle key "recipeID", with a capital D, so the destination must read exactly
   * that key.
   */
  public final int recipeId;

  public final boolean comeFromNotification;

  public ActionResultFragmentToRecipeDetailsFragment(int recipeId, boolean comeFromNotification) {
    this.recipeId = recipeId;
    this.comeFromNotification = comeFromNotification;
  }

  @Override
  public Bundle getArguments() {
    // A new Bundle is built on every call, so a caller that edits the returned Bundle leaves this
    // action's fields unchanged.
    Bundle __outBundle = new Bundle();
    __outBundle.putInt("recipeID", this.recipeId);
    __outBundle.putBoolean("comeFromNotification", this.comeFromNotification);
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_resultFragment_to_recipeDetailsFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionResultFragmentToRecipeDetailsFragment that = (ActionResultFragmentToRecipeDetailsFragment) object;
    if (recipeId != that.recipeId) {
      return false;
    }
    if (comeFromNotification != that.comeFromNotification) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + recipeId;
    // Worked case: recipeId 5 and comeFromNotification true give 31*0+5 = 5, then 31*5+1 = 156;
    // both fields feed the hash, matching the fields compared in equals.
    result = 31 * result + (comeFromNotification ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ActionResultFragmentToRecipeDetailsFragment(");
    sb.append("recipeID=")
        .append(recipeId);
    sb.append(", ");
    sb.append("comeFromNotification=")
        .append(comeFromNotification);
    sb.append(")");
    return sb.toString();
  }
}
