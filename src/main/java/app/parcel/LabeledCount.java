/*
 * Carries a text label and an int count across a Parcel as a safe-parcelable object.
 * LabeledCountCreator maps field 1 to the label and field 2 to the count. The int field is written
 * by hand instead of through SafeParcelWriter.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LabeledCount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LabeledCount> CREATOR = new LabeledCountCreator();
    public final String label;
    public final int count;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null label is left out of the parcel and reads back as null.
        SafeParcelWriter.writeString(parcel, 1, this.label, false);
        int num = this.count;
        // Header for field 2 with a 4-byte payload.
        parcel.writeInt(262146);
        parcel.writeInt(num);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public LabeledCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
