/*
 * Carries an account name and an account type across a Parcel as a safe-parcelable object.
 * writeToParcel wraps field 1 (name) and field 2 (type) in one object header. AccountInfoCreator
 * reads the fields back by those ids, so ids and types must match on both sides.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountInfoCreator();
    public final String accountName;
    public final String accountType;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be handed to finishObjectHeader to close the object.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false skips a null string instead of writing it, so a null name is absent from
        // the parcel and reads back as null.
        SafeParcelWriter.writeString(parcel, 1, this.accountName, false);
        SafeParcelWriter.writeString(parcel, 2, this.accountType, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public AccountInfo(String accountName, String accountType) {
        this.accountName = accountName;
        this.accountType = accountType;
    }
}
