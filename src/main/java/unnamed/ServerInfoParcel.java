/*
 * Immutable holder for nine server fields that serializes itself into an Android Parcel through
 * ParcelWriter. The constructor fixes every field once, and writeToParcel emits them as numbered
 * fields 1 to 9 between beginHeader and finishHeader. CREATOR is the Parcelable.Creator the
 * platform looks up to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServerInfoParcel extends SafeParcelable {
    public static final Parcelable.Creator<ServerInfoParcel> CREATOR = new ParcelCreator(3);
    public final int primaryCode;
    public final int secondaryCode;
    public final int tertiaryCode;
    public final long firstStamp;
    public final long secondStamp;
    public final String firstLabel;
    public final String secondLabel;
    public final int typeCode;
    public final int extraCode;

    public ServerInfoParcel(int primaryCode, int secondaryCode, int tertiaryCode, long firstStamp, long secondStamp,
                            String firstLabel, String secondLabel, int typeCode, int extraCode) {
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
        this.tertiaryCode = tertiaryCode;
        this.firstStamp = firstStamp;
        this.secondStamp = secondStamp;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.typeCode = typeCode;
        this.extraCode = extraCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the start offset that finishHeader needs at the end, so every field
        // write must happen between the two calls.
        final int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // Each writeHeader call pairs a field number with the width of the value written right
        // after it: 4 for the int fields and 8 for the long fields. The numbers identify the
        // values, so renumbering changes the written layout.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(primaryCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(secondaryCode);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(tertiaryCode);
        ParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(firstStamp);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(secondStamp);
        // The two labels go through writeString, which takes the field number directly instead of
        // following a separate writeHeader call.
        ParcelWriter.writeString(parcel, 6, firstLabel);
        ParcelWriter.writeString(parcel, 7, secondLabel);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(typeCode);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(extraCode);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
