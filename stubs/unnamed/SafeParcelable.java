// Stand-in for the ads SDK's safe-parcelable base; the SDK's own parcels here write an empty object.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishHeader(parcel, ParcelWriter.beginHeader(parcel, 20293));
    }
}
