package slots;

import symbols.Marker;

/**
 * Sentinels stored in place of values that cannot be stored as they are.
 */
public final class SpecialValues {
    // Stands for null, so a stored state is never null; compared by reference.
    public static final Object NULL_VALUE = new Marker("NULL", 4);
}
