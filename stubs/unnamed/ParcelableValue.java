// Stand-in for the ads SDK's play-services telemetry parcel sent one way to the service.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableValue implements Parcelable {
    public final int code;

    public ParcelableValue(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
    }
}
