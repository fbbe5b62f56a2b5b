/*
 * Holds one name in a public field; the constructor rejects a null name, but later code can
 * reassign the field, null included.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NamedItem {

    /**
     * The item's name.
     */
    public String itemName;

    public NamedItem(final String itemName) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");

        this.itemName = itemName;
    }
}
