/*
 * A readable value that can also be set, or offered a new value.
 */
package flow.core;

public interface MutableValue<T> extends ValueSource<T>, Offerable<T> {

    @Override
    T getValue();

    void setValue(T value);
}
