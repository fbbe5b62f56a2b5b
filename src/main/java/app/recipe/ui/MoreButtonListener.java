package app.recipe.ui;

/**
 * Receives a row's "more" button: the row's label is passed on as the category to list.
 */
public interface MoreButtonListener {
    /**
     * The label text is the key, so renaming a label changes what is listed.
     */
    void onCategorySelected(String category);
}
