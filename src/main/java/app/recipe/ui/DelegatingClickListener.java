/*
 * Forwards a View click to a callback together with the data item the row was bound to, so an
 * adapter can attach one listener object per row. The constructor used sets a kind code and pairs
 * the callback with its item. onClick casts both back to those types and makes the matching call:
 * a section's title for a more button, a recipe, a tag name or a pager item.
 */
package app.recipe.ui;

import android.view.View;

import items.HorizontalItem;
import app.model.Recipe;
import app.model.RecipeSection;

public final class DelegatingClickListener
    implements View.OnClickListener {
  // selects which callback this listener forwards to
  public final int kind;

  public final Object target;

  /**
   * The value handed to the callback; for kind 0 only its title field is passed on, so a null
   * title reaches onCategorySelected as null.
   */
  public final Object item;

  @Override
  public final void onClick(View view) {
     switch (this.kind) {
     case 0: {
        MoreButtonListener moreButtonClick = (MoreButtonListener) this.target;
        RecipeSection recipeSection = (RecipeSection) this.item;
        moreButtonClick.onCategorySelected(recipeSection.title);
        return;
     }
     case 1: {
        FavoriteAdapter.RecipeTableListener recipeClick = (FavoriteAdapter.RecipeTableListener) this.target;
        Recipe recipeTable = (Recipe) this.item;
        recipeClick.onRecipeClick(recipeTable);
        return;
     }
     case 2: {
        TagAdapter.TagClickListener tagsClick = (TagAdapter.TagClickListener) this.target;
        String tagName = (String) this.item;
        tagsClick.onTagClick(tagName);
        return;
     }
     // Kind 3, set only by the HorizontalItem constructor.
     default: {
        HorizontalPagerAdapter.ViewPagerClickListener viewPagerClick = (HorizontalPagerAdapter.ViewPagerClickListener) this.target;
        HorizontalItem pagerItem = (HorizontalItem) this.item;
        viewPagerClick.onSortOptionSelected(pagerItem);
        return;
     }
     }

  }

  public DelegatingClickListener(MoreButtonListener moreButtonClick, RecipeSection section) {
     this.kind = 0;
     this.target = moreButtonClick;
     this.item = section;
  }

  public DelegatingClickListener(FavoriteAdapter.RecipeTableListener recipeClick, Recipe recipeTable) {
     this.kind = 1;
     this.target = recipeClick;
     this.item = recipeTable;
  }

  public DelegatingClickListener(TagAdapter.TagClickListener tagsClick, String tagName) {
     this.kind = 2;
     this.target = tagsClick;
     this.item = tagName;
  }

  public DelegatingClickListener(HorizontalPagerAdapter.ViewPagerClickListener viewPagerClick, HorizontalItem pagerItem) {
     this.kind = 3;
     this.target = viewPagerClick;
     this.item = pagerItem;
  }
}
