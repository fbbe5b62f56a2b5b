/*
 * Forwards a click from one of three list rows to that row's listener, together with the row's
 * model and the views the listener needs. Each constructor fixes kind at 0, 1 or 2 and stores the
 * matching listener, model and holder as Object. onClick switches on kind, casts them back and
 * looks the views up in the holder's itemView at click time.
 */
package app.recipe.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrotra.chickenfryrecipe.R;

import app.model.Recipe;
import app.realm.model.SyncStateRecord;

/**
 * One click listener serves three rows; kind fixes the casts applied to target, item and holder,
 * so constructors and switch cases must stay in step. The holder is kept so the row's views can be
 * handed to the listener.
 */
public final class FavoriteClickListener
    implements View.OnClickListener {
  // selects which callback this listener forwards to
  public final int kind;

  public final Object target;

  public final Object item;

  public final Object holder;

  @Override
  public final void onClick(View view) {
     // Kind 2, the ingredient row, lands in default.
     switch (this.kind) {
     case 0: {
        RecipeDetailsAdapter.RecipeDetailsListener addMyListClick = (RecipeDetailsAdapter.RecipeDetailsListener) this.target;
        RecipeDetailsAdapter.DetailsFirstViewHolder detailsHolder = (RecipeDetailsAdapter.DetailsFirstViewHolder) this.holder;
        // The heart button is looked up when clicked, inside this holder's own row, so the
        // listener receives the button belonging to the clicked recipe.
        addMyListClick.onFavoriteClick((Recipe) this.item, (FloatingActionButton) detailsHolder.itemView.findViewById(R.id.favBtn));
        return;
     }
     case 1: {
        RecipeAdapter.RecipeClickListener recipeClick = (RecipeAdapter.RecipeClickListener) this.target;
        RecipeAdapter.RecipeViewHolder recipeHolder = (RecipeAdapter.RecipeViewHolder) this.holder;
        recipeClick.onFavoriteClick((Recipe) this.item, (FloatingActionButton) recipeHolder.itemView.findViewById(R.id.favBtn));
        return;
     }
     default: {
        IngredientAdapter.IngredientClickListener ingredientsClick = (IngredientAdapter.IngredientClickListener) this.target;
        IngredientAdapter.IngredientViewHolder ingredientHolder = (IngredientAdapter.IngredientViewHolder) this.holder;
        // The ingredient row hands over its text view and its check box along with the ingredient
        // record.
        ingredientsClick.onIngredientCheck((SyncStateRecord) this.item,
            (TextView) ingredientHolder.itemView.findViewById(R.id.ingredientText),
            (CheckBox) ingredientHolder.itemView.findViewById(R.id.checkBox));
        return;
     }
     }
  }

  /**
   * Each constructor sets kind to match the types it stores. If kind and stored types disagreed,
   * the casts in onClick would throw ClassCastException.
   */
  public FavoriteClickListener(RecipeDetailsAdapter.RecipeDetailsListener addMyListClick, Recipe recipe, RecipeDetailsAdapter.DetailsFirstViewHolder holder) {
     this.kind = 0;
     this.target = addMyListClick;
     this.item = recipe;
     this.holder = holder;
  }

  public FavoriteClickListener(RecipeAdapter.RecipeClickListener recipeClick, Recipe recipeTable, RecipeAdapter.RecipeViewHolder holder) {
     this.kind = 1;
     this.target = recipeClick;
     this.item = recipeTable;
     this.holder = holder;
  }

  public FavoriteClickListener(IngredientAdapter.IngredientClickListener ingredientsClick, SyncStateRecord ingredientsTable, IngredientAdapter.IngredientViewHolder holder) {
     this.kind = 2;
     this.target = ingredientsClick;
     this.item = ingredientsTable;
     this.holder = holder;
  }
}
