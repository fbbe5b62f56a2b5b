package app.recipe.ui;

import items.HorizontalItem;

/**
 * Holds the sort callback; a chosen item names the level field and title of a top-recipes list.
 */
public final class SortAdapter {

    /**
     * Same signature as ViewPagerClickListener, so one class can implement both with a single
     * method.
     */
    public interface SortClickListener {
        void onSortOptionSelected(HorizontalItem sort);
    }
}
