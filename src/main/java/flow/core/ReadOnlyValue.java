package flow.core;

import coroutine.TaskHandle;

/**
 * Read-only view of another source; every read goes to the wrapped source.
 */
public final class ReadOnlyValue<T> implements ValueSource<T> {
    public final ValueSource<T> source;

    public ReadOnlyValue(ValueSource<? extends T> source, TaskHandle task) {
        this.source = (ValueSource<T>) source;
    }

    @Override
    public T getValue() {
        return source.getValue();
    }
}
