package items;

/**
 * One home pager entry: the Recipe level field a top-recipes list filters on, and that list's
 * title (the titles the top-recipes screen matches on).
 */
public final class HorizontalItem {

    /**
     * The Recipe level field to filter on, e.g. "fatLevel".
     */
    public final String sortedName;

    /**
     * The title of the list, e.g. "20 ZERO FAT Recipes".
     */
    public final String toolbarTitle;

    /**
     * Stored as given. sortedName is used as a field name, so its spelling must match that field.
     */
    public HorizontalItem(final String sortedName, final String toolbarTitle) {
        this.sortedName = sortedName;
        this.toolbarTitle = toolbarTitle;
    }
}
