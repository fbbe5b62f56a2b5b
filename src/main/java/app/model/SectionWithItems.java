package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SectionWithItems {

    /**
     * The section label.
     */
    public String sectionLabel;

    /**
     * The contained items.
     */
    public List<NamedItem> items;

    /**
     * The featured items.
     */
    public List<Recipe> featuredItems;

    /**
     * The hidden items.
     */
    public List<Recipe> hiddenItems;

    /**
     * The tag names.
     */
    public List<String> tagNames;

    /**
     * The extra items.
     */
    public List<Recipe> extras;

    /**
     * Only sectionLabel is null-checked. The item lists may be null and are kept by reference, so
     * edits made by the caller remain visible through these fields.
     */
    public SectionWithItems(final String sectionLabel, final List<NamedItem> items,
                            final List<Recipe> featuredItems, final List<Recipe> hiddenItems,
                            final List<String> tagNames, final List<Recipe> extras) {

        // Checked first, so a null label throws before any field is assigned.
        Intrinsics.checkNotNullParameter(sectionLabel, "sectionLabel");

        this.sectionLabel = sectionLabel;
        this.items = items;
        this.featuredItems = featuredItems;
        this.hiddenItems = hiddenItems;
        this.tagNames = tagNames;
        this.extras = extras;
    }
}
