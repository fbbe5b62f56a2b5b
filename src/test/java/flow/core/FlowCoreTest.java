/*
 * Checks two flow primitives through their package-visible fields: StateCell's value with its
 * sequence counter, which moves by two on each write of an unequal value and not at all on an
 * equal one, and BufferedChannel's ring buffer, whose live items live() reads from headIndex()
 * onward.
 */
package flow.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.channels.BufferOverflow;
import org.junit.Test;

public class FlowCoreTest {

  @Test
  public void stateCellReplacesValueStoresNullAndIgnoresEqualWrites() {
    StateCell<String> cell = new StateCell<>("a");
    cell.setValue("b");
    assertEquals("b", cell.getValue());
    assertEquals(2, cell.sequence);
    // new String("b") equals "b", so no write is counted.
    cell.setValue(new String("b"));
    assertEquals(2, cell.sequence);
    // offer(null) is a change from "b", so it returns true and sequence reaches 4.
    assertTrue(cell.offer(null));
    assertNull(cell.getValue());
    assertEquals(4, cell.sequence);
    cell.setValue(null);
    assertEquals(4, cell.sequence);

    ReadOnlyValue<String> view = new ReadOnlyValue<>(cell, null);
    cell.setValue("c");
    assertEquals("c", view.getValue());

    StateCell<String> empty = new StateCell<>(null);
    empty.setValue(null);
    assertNull(empty.getValue());
    assertEquals(0, empty.sequence);
  }

  @Test
  public void bufferedChannelKeepsTheNewestCapacityValues() {
    BufferedChannel<String> channel = new BufferedChannel<>(2, 0, BufferOverflow.DROP_OLDEST);
    channel.offer("A");
    channel.offer("B");
    assertEquals(2, channel.buffer.length);
    assertEquals(List.of("A", "B"), live(channel));
    assertTrue(channel.offer("C"));
    // Offering C beyond capacity 2 doubles the array to 4, while DROP_OLDEST keeps size at 2.
    assertEquals(4, channel.buffer.length);
    assertEquals(List.of("B", "C"), live(channel));
    channel.offer("D");
    channel.offer("E");
    assertEquals(Arrays.asList("E", null, null, "D"), Arrays.asList(channel.buffer));
    assertEquals(List.of("D", "E"), live(channel));
    // tail counts all five offers: E went to 4 & 3 = 0 and D to 3, so headIndex 3 yields D then E.
    assertEquals(5, channel.tail);

    BufferedChannel<String> none = new BufferedChannel<>(0, 0, BufferOverflow.DROP_OLDEST);
    // With capacity 0 the offer reports success yet stores nothing.
    assertTrue(none.offer("A"));
    assertNull(none.buffer);
    assertEquals(0, none.size);
    assertThrows(IllegalStateException.class, () -> none.grow(null, 0, Integer.MIN_VALUE));
  }

  private static List<Object> live(BufferedChannel<?> channel) {
    List<Object> values = new ArrayList<>();
    // The mask works because buffer lengths are powers of two.
    int mask = channel.buffer.length - 1;
    for (int i = 0; i < channel.size; i++) {
      values.add(channel.buffer[(int) (channel.headIndex() + i) & mask]);
    }
    return values;
  }
}
