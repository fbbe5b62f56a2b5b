/*
 * Keeps the most recent elements in a circular array. offer appends under the object lock and,
 * once more than capacity elements are held, drops the oldest. It returns true and never waits,
 * and a capacity of 0 stores nothing. head and tail are absolute, ever-growing positions;
 * headIndex takes the smaller of the two, and masking by array length minus one turns a position
 * into a slot. The array starts at 2 slots and doubles when full.
 */
package flow.core;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import slots.Resumes;
import slots.SlotOwner;

public final class BufferedChannel<T> extends SlotOwner<Object> implements Offerable<T> {
    public final int capacity;
    public final int extraCapacity;

    /**
     * Created lazily; its length is always a power of two (2, 4, 8, ...), so masking with length -
     * 1 acts as modulo.
     */
    public Object[] buffer;
    public long head;
    public long tail;
    public int size; // number of buffered elements
    public int reserved; // occupied slots that follow the buffered elements

    public BufferedChannel(int capacity, int extraCapacity, BufferOverflow unused) {
        this.capacity = capacity;
        this.extraCapacity = extraCapacity;
    }

    @Override
    public boolean offer(T element) {
        // Continuations are resumed after the synchronized block, so resumed code runs without
        // holding this object's lock.
        Continuation[] toSend = Resumes.EMPTY;
        synchronized (this) {
            if (capacity != 0) {
                enqueue(element);
                // With capacity 2, offering a, b, c makes size 3 after c, so removeFirst drops a
                // and the head moves to 1.
                if (++size > capacity) removeFirst();
                tail = headIndex() + size;
            }
        }
        for (var cont : toSend) {
            if (cont == null) continue;
            cont.resumeWith(Unit.INSTANCE);
        }
        return true;
    }

    public final void removeFirst() {
        var buffer = this.buffer;
        Objects.requireNonNull(buffer);
        int mask = buffer.length - 1;
        buffer[mask & (int) headIndex()] = null; // Gc
        size--;
        long newHead = headIndex() + 1;
        // head and tail only move forward, never back.
        if (head < newHead) head = newHead;
        if (tail < newHead) tail = newHead;
    }

    public final void enqueue(Object element) {
        // Reserved slots sit after the buffered elements, so a new element is written past them.
        int actualSize = size + reserved;
        Object[] buffer = this.buffer;
        if (buffer == null) {
            buffer = grow(null, 0, 2);
        } else if (actualSize >= buffer.length) {
            // A full 4-slot array (actualSize 4) is replaced by an 8-slot one before the write.
            buffer = grow(buffer, actualSize, buffer.length * 2);
        }
        buffer[(int) (headIndex() + actualSize) & (buffer.length - 1)] = element;
    }

    public final Object[] grow(Object[] buffer, int actualSize, int newSize) {
        // Doubling a very large length overflows to a negative int, which is rejected here.
        if (!(newSize > 0)) throw new IllegalStateException("Buffer size overflow");

        Object[] newBuffer = new Object[newSize];
        this.buffer = newBuffer;
        if (buffer == null) return newBuffer;

        int oldMask = buffer.length - 1;
        long head = headIndex();
        for (int i = 0; i < actualSize; i++) {
            // Each element keeps its absolute position and is re-masked: with head 3 and 4 slots
            // growing to 8, positions 3 to 6 move from slots 3, 0, 1, 2 to slots 3, 4, 5, 6.
            newBuffer[(int) (i + head) & (newBuffer.length - 1)] = buffer[oldMask & (int) (i + head)];
        }
        return newBuffer;
    }

    public final long headIndex() {
        return Math.min(tail, head);
    }
}
