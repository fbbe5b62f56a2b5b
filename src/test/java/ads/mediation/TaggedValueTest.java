/*
 * Checks TaggedValue through a stub that implements all four setter interfaces and records which
 * setter ran and with what value. One test maps each kind number to the setter that accept calls.
 * It also shows that accepting a target lacking the needed interface throws ClassCastException.
 * The other test covers the four-character rendering, the high-byte read and the bit tests.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import adevents.CountSetter;
import app.recipe.ads.IdSetter;
import app.recipe.ads.IndexSetter;
import app.recipe.ads.LevelSetter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaggedValueTest {

  private static final class Target implements CountSetter, IdSetter, IndexSetter, LevelSetter {
    String got;

    @Override public void setCount(int count) { got = "count " + count; }
    @Override public void setId(int id) { got = "id " + id; }
    @Override public void setIndex(int index) { got = "index " + index; }
    @Override public void setLevel(int level) { got = "level " + level; }
  }

  /**
   * Builds a value of 9 with the given kind and returns the setter call it made; for example, kind
   * 5 gives "id 9".
   */
  private static String accepted(int kind) {
    Target target = new Target();
    new TaggedValue(9, kind).accept(target);
    return target.got;
  }

  @Test
  public void acceptCallsTheSetterOfItsKind() {
    assertEquals("count 9", accepted(4));
    // Kinds 4 and 7 both go to setCount.
    assertEquals("count 9", accepted(7));
    assertEquals("id 9", accepted(5));
    assertEquals("level 9", accepted(8));
    assertEquals("index 9", accepted(1));
    assertThrows(ClassCastException.class, () -> new TaggedValue(9, 5).accept(new Object()));
  }

  @Test
  public void rendersFourCharacterCodesAndTestsBits() {
    assertEquals("ABCD", new TaggedValue(0x41424344, 1).toString());
    // A zero byte is kept as a NUL character rather than ending the text.
    assertEquals("A\0CD", new TaggedValue(0x41004344, 1).toString());
    // Only kind 1 renders as characters here; kind 2 falls back to Object's default toString.
    assertTrue(new TaggedValue(0x41424344, 2).toString().startsWith("ads.mediation.TaggedValue@"));
    assertEquals(0x41, TaggedValue.getHighByte(0x41424344));
    // Getting 0xF0 rather than a negative number shows the top byte is read unsigned.
    assertEquals(0xF0, TaggedValue.getHighByte(0xF0000000));

    TaggedValue flagged = new TaggedValue(0x80000005, 0);
    // hasFlags is true only when every bit of the mask is set. 0x80000005 has bits 31, 2 and 0, so
    // 0x80000001 passes and an empty mask passes, but 3 fails because bit 1 is clear.
    assertTrue(flagged.hasFlags(0x80000001));
    assertTrue(flagged.hasFlags(0));
    assertFalse(flagged.hasFlags(3));
    assertTrue(flagged.hasSignBit());
    assertTrue(flagged.hasBit2Set());
    // 3 has bits 0 and 1 only, so neither the sign bit nor bit 2 is set.
    TaggedValue plain = new TaggedValue(3, 0);
    assertFalse(plain.hasSignBit());
    assertFalse(plain.hasBit2Set());
  }
}
