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
  private RecipeDetailsFragmentDirections() {
  }

  public static NavDirections actionRecipeDetailsFragmentToSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_searchFragment);
  }

  public static ActionRecipeDetailsFragmentToTagResultFragment actionRecipeDetailsFragmentToTagResultFragment(String tagName) {
    return new ActionRecipeDetailsFragmentToTagResultFragment(tagName);
  }

  public static ActionRecipeDetailsFragmentSelf actionRecipeDetailsFragmentSelf(int recipeId) {
    return new ActionRecipeDetailsFragmentSelf(recipeId, false);
  }

  public static NavDirections actionRecipeDetailsFragmentToFirstFragment() {
    return new ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_firstFragment);
  }

  public static NavDirections actionRecipeDetailsFragmentToShoppingFragment() {
    return new ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_shoppingFragment);
  }

  public static ActionRecipeDetailsFragmentToResultFragment actionRecipeDetailsFragmentToResultFragment(String recipeType) {
    return new ActionRecipeDetailsFragmentToResultFragment(recipeType);
  }

  public static final class ActionRecipeDetailsFragmentToTagResultFragment implements NavDirections {
    public final String tagName;

    public ActionRecipeDetailsFragmentToTagResultFragment(String tagName) {
      this.tagName = tagName;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      __outBundle.putString("tagName", this.tagName);
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_recipeDetailsFragment_to_tagResultFragment;
    }
  }

  public static final class ActionRecipeDetailsFragmentSelf implements NavDirections {
    public final int recipeId;

    public final boolean comeFromNotification;

    public ActionRecipeDetailsFragmentSelf(int recipeId, boolean comeFromNotification) {
      this.recipeId = recipeId;
      this.comeFromNotification = comeFromNotification;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      __outBundle.putInt("recipeID", this.recipeId);
      __outBundle.putBoolean("comeFromNotification", this.comeFromNotification);
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_recipeDetailsFragment_self;
    }
  }

  public static final class ActionRecipeDetailsFragmentToResultFragment implements NavDirections {
    public final String recipeType;

    public ActionRecipeDetailsFragmentToResultFragment(String recipeType) {
      this.recipeType = recipeType;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      __outBundle.putString("recipeType", this.recipeType);
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_recipeDetailsFragment_to_resultFragment;
    }
  }
}
