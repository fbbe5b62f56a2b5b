package app.recipe.ui;

/**
 * Holds the home header callbacks; the home rows call onTagsClick from the tags row's "more"
 * button, and search is also reached from the toolbar.
 */
public final class HeaderAdapter {

    /**
     * The callbacks carry no data, and each one names a single action.
     */
    public interface HeaderClickListener {
        void onSearchClick();

        void onTagsClick();
    }
}
