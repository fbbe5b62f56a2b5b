package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelsupport.ParcelableBase;
import app.parcelwriter.ParcelWriter;

public final class AccountInfo extends ParcelableBase {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountInfoCreator();
    public final String accountName;
    public final String accountType;

    @Override
    public final void writeToParcel(Parcel parcel, int targetFlag) {
        // The value returned here must be handed to finishObject to close the object. 20293 is
        // passed through unchanged.
        int targetFlag2 = ParcelWriter.beginObject(parcel, 20293);
        // Field ids 1 and 2 must match the cases read in AccountInfoCreator.
        ParcelWriter.writeString(parcel, 1, this.accountName, false);
        ParcelWriter.writeString(parcel, 2, this.accountType, false);
        // Must follow every field write.
        ParcelWriter.finishObject(parcel, targetFlag2);
    }

    public AccountInfo(String account_name, String account_type) {
        this.accountName = account_name;
        this.accountType = account_type;
    }
}
