/*
 * Rebuilds a LabeledCount from a parcel that LabeledCount.writeToParcel produced. It walks field
 * headers up to the object's end, reads id 1 as the label and id 2 as the int count, and skips
 * other ids. Afterwards it checks that it stopped exactly at the end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LabeledCountCreator implements Parcelable.Creator {
    @Override
    public final LabeledCount createFromParcel(Parcel source) {
        String name = null;
        int end = SafeParcelReader.validateObjectHeader(source);
        // Stays 0 when field 2 is absent, so a missing count and a written zero read back the
        // same.
        int count = 0;

        while (source.dataPosition() < end) {
            // The low 16 bits of the field header hold the field id.
            int size = source.readInt();
            switch ((char) size) {
                case 1:
                    name = SafeParcelReader.createString(source, size);
                    break;

                case 2:
                    // Reads the 4-byte value that follows the header LabeledCount writes.
                    count = SafeParcelReader.readInt(source, size);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(source, size);
            }
        }

        // Throws unless the read position equals end.
        SafeParcelReader.ensureAtEnd(source, end);
        return new LabeledCount(name, count);
    }

    @Override
    public final LabeledCount[] newArray(final int size) {
        return new LabeledCount[size];
    }
}
