package symbols;

/**
 * A named marker object; each instance is unique, so markers are compared by reference.
 */
public final class Marker {
    public final String name;
    // Kind tag given by the creator; the markers in this app all use 4.
    public final int kind;

    /**
     * There is no equals override, so two markers with the same name are still different.
     */
    public Marker(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // For example, NULL_VALUE prints as <NULL>.
        return "<" + name + ">";
    }
}
