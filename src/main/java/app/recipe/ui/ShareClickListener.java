package app.recipe.ui;

import android.view.View;

import app.model.Recipe;

/**
 * The share button of the recipe details header: hands the recipe to the listener.
 */
public final class ShareClickListener
    implements View.OnClickListener {
  /**
   * Only onShareClick is called on it.
   */
  public final RecipeDetailsAdapter.RecipeDetailsListener addMyListClick;

  public final Recipe recipe;

  public ShareClickListener(RecipeDetailsAdapter.RecipeDetailsListener addMyListClick, Recipe recipe) {
     this.addMyListClick = addMyListClick;
     this.recipe = recipe;
  }

  /**
   * The recipe is fixed when the listener is made, not looked up at click time.
   */
  @Override
  public final void onClick(View view) {
     addMyListClick.onShareClick(recipe);
  }
}
