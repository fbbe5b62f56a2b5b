/*
 * Filters a fixed recipe list each time the search text changes. It keeps the recipes whose
 * lower-cased name contains the lower-cased query and passes them, together with the query, to the
 * adapter for a redraw.
 */
package app.navigation;

import androidx.appcompat.widget.SearchView;

import app.model.Recipe;
import app.recipe.ui.RecipeAdapter;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final List<Recipe> recipes;
    public final RecipeAdapter adapter;

    public SearchQueryListener(List<Recipe> recipes, RecipeAdapter adapter) {
        this.recipes = recipes;
        this.adapter = adapter;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to SearchView's default handling; filtering happens
        // only as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        String newQuery = query;
        if (newQuery != null) {
            Locale locale = Locale.getDefault();
            newQuery = newQuery.toLowerCase(locale);
        }

        List<Recipe> newList = new ArrayList<>();
        for (Recipe recipe : this.recipes) {
            String recipeName = recipe.getName();
            Locale locale = Locale.getDefault();
            String lowerName = null;
            if (recipeName != null) {
                lowerName = recipeName.toLowerCase(locale);
            }
            // Case is ignored because both sides are lower-cased with the default locale, not
            // because of the false flag. Example: "Fry" becomes "fry" and matches "Chicken Fry"
            // through "chicken fry". An empty query is contained in every non-null name, so every
            // recipe is shown.
            if (StringsKt.contains(lowerName, newQuery, false)) {
                newList.add(recipe);
            }
        }
        RecipeAdapter recipeAdapter = this.adapter;
        Objects.requireNonNull(recipeAdapter);
        // The lower-cased query is stored, as the adapter looks for it in the lower-cased name.
        recipeAdapter.searchString = newQuery;
        ArrayList<Recipe> shownRecipes = new ArrayList<>();
        recipeAdapter.recipes = shownRecipes;
        shownRecipes.addAll(newList);
        recipeAdapter.notifyDataSetChanged();
        return true;
    }
}
