/*
 * Holds one current value, storing null as the NULL_VALUE marker and ignoring writes equal to the
 * current value. setValue uses sequence as a gate. An odd value means a setter is processing an
 * update. A concurrent setter that finds it odd adds 2 and returns, and the active setter keeps
 * looping until the sequence stops changing, then makes it even. offer delegates to setValue and
 * returns true.
 */
package flow.core;

import java.util.Objects;

import slots.SlotOwner;
import slots.SpecialValues;

public final class StateCell<T> extends SlotOwner<Object> implements MutableValue<T> {
    private volatile Object _state; // T | NULL_VALUE
    public int sequence; // even while idle, odd while an update is being processed

    @Override
    public boolean offer(T value) {
        setValue(value);
        return true;
    }

    @Override
    public T getValue() {
        Object result = _state;
        return result == SpecialValues.NULL_VALUE ? null : (T) result;
    }

    @Override
    public void setValue(T value) {

        // The marker lets the stored state never be null, so equality checks and getValue treat
        // null like any other value.
        if (value == null) value = (T) SpecialValues.NULL_VALUE;
        int curSequence = 0;
        synchronized (this) {

            if (!Objects.equals(_state, value)) {
                _state = value;
                curSequence = sequence;
                if ((curSequence & 1) == 0) {  // even sequence means no update is in progress
                    curSequence++;
                    sequence = curSequence;
                } else {
                    // Example: sequence is 1 while one update runs; a second setter makes it 3 and
                    // returns. The first setter sees 3 instead of 1 and takes 3. On its next pass
                    // the sequence is still 3, so it sets 4 and exits.
                    sequence = curSequence + 2;
                    return;
                }

            } else {
                return;
            }
        }
        while (true) {
            synchronized (this) {
                if (sequence == curSequence) {
                    sequence++;
                    return;
                }
                curSequence = sequence;
            }
        }
    }

    /**
     * Applies the same null-to-marker mapping as setValue.
     */
    public StateCell(Object value) {
        this._state = value == null ? SpecialValues.NULL_VALUE : value;
    }
}
