package flow.core;

/**
 * A value that can be read at any time.
 */
public interface ValueSource<T> {
    /**
     * There is no change notice, so callers read again to see a new value.
     */
    T getValue();
}
