/*
 * Checks that AccountInfo and LabeledCount survive a write-then-read through a Parcel in the
 * SafeParcel field format. Each case writes with written(), which rewinds the parcel. It reads
 * back with read(), which also asserts that the creator consumed every byte. The second half of
 * each test builds or inspects raw field headers, to show that a null field is left out and that a
 * reader skips unknown field ids and accepts fields in any order.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

  @Test
  public void accountInfoRoundTripsAndOmitsANullField() {
    AccountInfo info = read(written(new AccountInfo("cook@example.com", "com.google")), AccountInfo.CREATOR);
    assertEquals("cook@example.com", info.accountName);
    assertEquals("com.google", info.accountType);

    // With accountName null, the first field after the object header has id 2, so the null name
    // was not written at all and the reader must leave it null.
    Parcel parcel = written(new AccountInfo(null, "com.google"));
    SafeParcelReader.validateObjectHeader(parcel);
    assertEquals(2, SafeParcelReader.getFieldId(parcel.readInt()));
    // validateObjectHeader and readInt moved the position, so rewind before the creator parses the
    // whole object.
    parcel.setDataPosition(0);
    AccountInfo partial = read(parcel, AccountInfo.CREATOR);
    assertNull(partial.accountName);
    assertEquals("com.google", partial.accountType);
  }

  @Test
  public void labeledCountRoundTripsAndSkipsUnknownFieldsInAnyOrder() {
    LabeledCount count = read(written(new LabeledCount("servings", 4)), LabeledCount.CREATOR);
    assertEquals("servings", count.label);
    assertEquals(4, count.count);

    Parcel parcel = Parcel.obtain();
    // Hand-built object with field ids in the order 2, 3, 1, where id 3 is unknown to
    // LabeledCount; finishing the header records the total size, so the reader knows where the
    // object ends.
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 2, 7);
    SafeParcelWriter.writeString(parcel, 3, "unknown", false);
    SafeParcelWriter.writeString(parcel, 1, "steps", false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
    parcel.setDataPosition(0);
    LabeledCount skipped = read(parcel, LabeledCount.CREATOR);
    assertEquals("steps", skipped.label);
    assertEquals(7, skipped.count);
  }

  private static Parcel written(Parcelable value) {
    Parcel parcel = Parcel.obtain();
    value.writeToParcel(parcel, 0);
    // Rewind so the creator starts at the first byte just written.
    parcel.setDataPosition(0);
    return parcel;
  }

  private static <T> T read(Parcel parcel, Parcelable.Creator<T> creator) {
    T value = creator.createFromParcel(parcel);
    // Position equal to size means the creator read to the very end, past any skipped fields; a
    // reader that stopped early fails here.
    assertEquals(parcel.dataSize(), parcel.dataPosition());
    return value;
  }
}
