package app.model;

import kotlin.jvm.internal.Intrinsics;

import app.realm.model.FlagRecord;
import app.realm.model.SyncStateRecord;

import java.util.List;

public final class RecipeSection {

    /**
     * The section's label.
     */
    public String title;

    /**
     * The recipe the screen shows.
     */
    public Recipe recipe;

    /**
     * The recipe's ingredients.
     */
    public List<SyncStateRecord> ingredients;

    /**
     * The recipe's instruction steps.
     */
    public List<FlagRecord> instructions;

    /**
     * The related tags.
     */
    public List<String> tags;

    /**
     * The recipes of a category row.
     */
    public List<Recipe> recipes;

    /**
     * Only sectionLabel is checked. The recipe and every list may be null. Lists are stored as
     * given, not copied, so later changes by the caller show through here.
     */
    public RecipeSection(final String sectionLabel, final Recipe recipe,
                         final List<SyncStateRecord> ingredients, final List<FlagRecord> instructions,
                         final List<String> tags, final List<Recipe> recipes) {
        // Runs before any field is set, so a null label leaves no half-built object.
        Intrinsics.checkNotNullParameter(sectionLabel, "sectionLabel");

        this.title = sectionLabel;
        this.recipe = recipe;
        this.ingredients = ingredients;
        this.instructions = instructions;
        this.tags = tags;
        this.recipes = recipes;
    }
}
