package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SectionWithItems {

    /**
     * The section label.
     */
    public String sectionLabel;

    /**
     * The categories of the "Categories" row.
     */
    public List<NamedItem> categories;

    /**
     * The recently viewed recipes.
     */
    public List<Recipe> recentViews;

    /**
     * The recommended recipes.
     */
    public List<Recipe> recommended;

    /**
     * The tag names.
     */
    public List<String> tagNames;

    /**
     * The recipes of a recipe-type row.
     */
    public List<Recipe> recipes;

    /**
     * Only sectionLabel is null-checked. The item lists may be null and are kept by reference, so
     * edits made by the caller remain visible through these fields.
     */
    public SectionWithItems(final String sectionLabel, final List<NamedItem> categories,
                            final List<Recipe> recentViews, final List<Recipe> recommended,
                            final List<String> tagNames, final List<Recipe> recipes) {

        // Checked first, so a null label throws before any field is assigned.
        Intrinsics.checkNotNullParameter(sectionLabel, "sectionLabel");

        this.sectionLabel = sectionLabel;
        this.categories = categories;
        this.recentViews = recentViews;
        this.recommended = recommended;
        this.tagNames = tagNames;
        this.recipes = recipes;
    }
}
