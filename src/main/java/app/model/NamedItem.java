package app.model;

import app.overlay.ParamChecks;

/**
 * Null names are rejected only here; the public field can still be reassigned later.
 */
public final class NamedItem {

    /**
     * The item's name.
     */
    public String itemName;

    public NamedItem(final String itemName) {
        ParamChecks.requireNonNull(itemName, "itemName");

        this.itemName = itemName;
    }
}
