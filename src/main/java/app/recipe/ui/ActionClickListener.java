/*
 * Routes a single View click to one of four actions, chosen by the constructor that built the
 * listener. Each constructor stores a fixed kind code with the object to act on, and onClick casts
 * target back to that type. Kind 0 clears tags, 1 calls the add-to-list callback, 2 cancels a
 * dialog, and any other kind navigates from a details fragment.
 */
package app.recipe.ui;

import android.app.AlertDialog;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.norrotra.chickenfryrecipe.R;
import com.norrotra.vegetarianrecipesfree.fragments.RecipeDetailsFragment;

public final class ActionClickListener
    implements View.OnClickListener {
  // selects which action this listener performs
  public final int kind;

  /**
   * The object the kind acts on; its real type is set by the constructor and must match kind,
   * since onClick casts it without checking.
   */
  public final Object target;

  @Override
  public final void onClick(View view) {
     switch (this.kind) {
     case 0: {
        TagAdapter.TagClickListener tagsClick = (TagAdapter.TagClickListener) this.target;
        tagsClick.onClearTags();
        return;
     }
     case 1: {
        RecipeDetailsAdapter.RecipeDetailsListener addMyListClick = (RecipeDetailsAdapter.RecipeDetailsListener) this.target;
        addMyListClick.onAddMyListClick();
        return;
     }
     case 2: {
        AlertDialog alert = (AlertDialog) this.target;
        alert.cancel();
        return;
     }
     // Reached for kind 3, which only the fragment constructor sets; it navigates with the action
     // R.id.action_recipeDetailsFragment_to_favoriteFragment through the fragment's NavController.
     default: {
        RecipeDetailsFragment fragment = (RecipeDetailsFragment) this.target;
        NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_favoriteFragment));
        return;
     }
     }

  }

  public ActionClickListener(AlertDialog alert) {
     this.kind = 2;
     this.target = alert;
  }

  public ActionClickListener(RecipeDetailsFragment fragment) {
     this.kind = 3;
     this.target = fragment;
  }

  public ActionClickListener(RecipeDetailsAdapter.RecipeDetailsListener addMyListClick) {
     this.kind = 1;
     this.target = addMyListClick;
  }

  public ActionClickListener(TagAdapter.TagClickListener tagsClick) {
     this.kind = 0;
     this.target = tagsClick;
  }
}
