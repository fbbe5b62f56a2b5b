/*
 * Shared marker constants, NONE and PENDING, used as special states.
 */
package flow.core;

import symbols.Marker;

public final class StateSymbols {

    public static final Marker NONE = new Marker("NONE", 4);
    public static final Marker PENDING = new Marker("PENDING", 4);
}
