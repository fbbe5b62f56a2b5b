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
     * The header item.
     */
    public Recipe recipe;

    /**
     * The entries for the section.
     */
    public List<SyncStateRecord> ingredients;

    /**
     * The extra items.
     */
    public List<FlagRecord> instructions;

    /**
     * The related tags.
     */
    public List<String> tags;

    /**
     * The related items.
     */
    public List<Recipe> recipes;

    /**
     * Only sectionLabel is checked. The header and every list may be null. Lists are stored as
     * given, not copied, so later changes by the caller show through here.
     */
    public RecipeSection(final String sectionLabel, final Recipe headerItem,
                         final List<SyncStateRecord> entries, final List<FlagRecord> extraEntries,
                         final List<String> tags, final List<Recipe> relatedItems) {
        // Runs before any field is set, so a null label leaves no half-built object.
        Intrinsics.checkNotNullParameter(sectionLabel, "sectionLabel");

        this.title = sectionLabel;
        this.recipe = headerItem;
        this.ingredients = entries;
        this.instructions = extraEntries;
        this.tags = tags;
        this.recipes = relatedItems;
    }
}
