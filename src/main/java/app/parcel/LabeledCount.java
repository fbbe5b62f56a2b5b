package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelsupport.ParcelableBase;
import app.parcelwriter.ParcelWriter;

public final class LabeledCount extends ParcelableBase {
    public static final Parcelable.Creator<LabeledCount> CREATOR = new LabeledCountCreator();
    public final String label;
    public final int count;

    @Override
    public final void writeToParcel(Parcel parcel, int targetFlag) {
        int targetFlag2 = ParcelWriter.beginObject(parcel, 20293);
        // Field id 1 must match case 1 in LabeledCountCreator.
        ParcelWriter.writeString(parcel, 1, this.label, false);
        int num = this.count;
        // Header for field 2 with a 4-byte payload.
        parcel.writeInt(262146);
        parcel.writeInt(num);
        // Must follow every field write, including the raw int above.
        ParcelWriter.finishObject(parcel, targetFlag2);
    }

    public LabeledCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
