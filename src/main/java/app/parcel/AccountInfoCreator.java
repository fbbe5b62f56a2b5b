/*
 * Rebuilds an AccountInfo from a parcel written by AccountInfo.writeToParcel. It reads field
 * headers until the object's end offset, sends ids 1 and 2 to the name and the type, and skips any
 * other id so that unknown fields do no harm.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountInfoCreator implements Parcelable.Creator {
    @Override
    public final AccountInfo createFromParcel(Parcel source) {
        String accountType = null;
        // Reads the object header and returns the offset where this object ends; the loop stops
        // there.
        int end = SafeParcelReader.validateObjectHeader(source);
        String accountName = null;

        while (source.dataPosition() < end) {
            // The low 16 bits of the field header hold the field id.
            int size = source.readInt();
            // For example, a header of 262146 (0x00040002) casts to 2 and takes the type branch.
            switch ((char) size) {
                case 1:
                    accountName = SafeParcelReader.createString(source, size);
                    break;
                case 2:
                    accountType = SafeParcelReader.createString(source, size);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, size);
            }
        }

        // Throws if the position is not exactly at end, so a malformed field size fails here and
        // does not pass unnoticed.
        SafeParcelReader.ensureAtEnd(source, end);
        // A field missing from the parcel reaches the constructor as null.
        return new AccountInfo(accountName, accountType);
    }

    @Override
    public final AccountInfo[] newArray(final int size) {
        return new AccountInfo[size];
    }
}
