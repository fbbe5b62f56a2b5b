package app.model;

import app.overlay.ParamChecks;

import app.realm.model.FlagRecord;
import app.realm.model.SyncStateRecord;

import java.util.List;

public final class RecipeSection {

    /**
     * The section's label.
     */
    public String sectionLabel;

    /**
     * The header item.
     */
    public Recipe headerItem;

    /**
     * The entries for the section.
     */
    public List<SyncStateRecord> entries;

    /**
     * The extra items.
     */
    public List<FlagRecord> extraEntries;

    /**
     * The related tags.
     */
    public List<String> tags;

    /**
     * The related items.
     */
    public List<Recipe> relatedItems;

    /**
     * Only sectionLabel is checked. The header and every list may be null. Lists are stored as
     * given, not copied, so later changes by the caller show through here.
     */
    public RecipeSection(final String sectionLabel, final Recipe headerItem,
                         final List<SyncStateRecord> entries, final List<FlagRecord> extraEntries,
                         final List<String> tags, final List<Recipe> relatedItems) {
        // Runs before any field is set, so a null label leaves no half-built object.
        ParamChecks.requireNonNull(sectionLabel, "sectionLabel");

        this.sectionLabel = sectionLabel;
        this.headerItem = headerItem;
        this.entries = entries;
        this.extraEntries = extraEntries;
        this.tags = tags;
        this.relatedItems = relatedItems;
    }
}
