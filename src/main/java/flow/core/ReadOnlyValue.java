/*
 * Read-only view of another ValueSource; getValue just forwards to the wrapped source.
 */
package flow.core;

import kotlinx.coroutines.Job;

public final class ReadOnlyValue<T> implements ValueSource<T> {
    public final ValueSource<T> source;

    public ReadOnlyValue(ValueSource<? extends T> source, Job task) {
        this.source = (ValueSource<T>) source;
    }

    @Override
    public T getValue() {
        return source.getValue();
    }
}
