// Stand-in for the ads SDK's safe-parcel CREATORs: reads back what ParcelWriter wrote, by kind; field types by id are i int, z boolean, f float, j long, s String, B Bundle, L list, I int list, A/K app/package info, digit a stand-in parcel kind, - none.
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ParcelCreator implements Parcelable.Creator {
    private static final String REQUEST_INFO_FIELDS = "iB01sAKsss2BiLBz-iifs---jsLs4Lj-sfiiz-szsziBs5zBssszIsLizzzLs-6sB";
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 3: {
                Object[] v = read(parcel, "iiijjssii");
                return new ServerInfoParcel((int) v[1], (int) v[2], (int) v[3], (long) v[4], (long) v[5], (String) v[6], (String) v[7], (int) v[8], (int) v[9]);
            }
            case 14: {
                Object[] v = read(parcel, REQUEST_INFO_FIELDS);
                return new AdRequestInfoParcel((int) v[1], (Bundle) v[2], (AdRequestParcel) v[3], (AdSizeParcel) v[4], (String) v[5], (ApplicationInfo) v[6], (PackageInfo) v[7],
                        (String) v[8], (String) v[9], (String) v[10], (VersionInfoParcel) v[11], (Bundle) v[12], (int) v[13], (ArrayList) v[14], (Bundle) v[15],
                        (boolean) v[16], (int) v[18], (int) v[19], (float) v[20], (String) v[21], (long) v[25], (String) v[26], (ArrayList) v[27],
                        (String) v[28], (NativeAdOptionsParcel) v[29], (ArrayList) v[30], (long) v[31], (String) v[33], (float) v[34], (boolean) v[40], (int) v[35],
                        (int) v[36], (boolean) v[37], (String) v[39], (String) v[41], (boolean) v[42], (int) v[43], (Bundle) v[44], (String) v[45],
                        (RequestOptionsParcel) v[46], (boolean) v[47], (Bundle) v[48], (String) v[49], (String) v[50], (String) v[51], (boolean) v[52],
                        (ArrayList) v[53], (String) v[54], (ArrayList) v[55], (int) v[56], (boolean) v[57], (boolean) v[58], (boolean) v[59],
                        (ArrayList) v[60], (String) v[61], (RequestExtrasParcel) v[63], (String) v[64], (Bundle) v[65]);
            }
            default:
                read(parcel, "");
                // These kinds skip every field and return an empty parcel, whereas the SDK's own
                // CREATORs fill their fields from what they read.
                return kind == 0 ? new AdRequestParcel() : kind == 1 ? new AdSizeParcel() : kind == 2 ? new VersionInfoParcel() : kind == 4 ? new NativeAdOptionsParcel() : kind == 5 ? new RequestOptionsParcel() : new RequestExtrasParcel();
        }
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 3 ? new ServerInfoParcel[size] : kind == 14 ? new AdRequestInfoParcel[size] : new SafeParcelable[size];
    }

    private static Object[] read(Parcel parcel, String types) {
        Object[] values = new Object[types.length() + 1];
        for (int i = 0; i < types.length(); i++) {
            char type = types.charAt(i);
            values[i + 1] = type == 'i' ? (Object) 0 : type == 'z' ? (Object) false : type == 'f' ? (Object) 0f : type == 'j' ? (Object) 0L : null;
        }
        // The object header's id is read and then ignored here, whereas Play services'
        // SafeParcelReader throws when it is not the object header id.
        int end = size(parcel, parcel.readInt());
        end += parcel.dataPosition();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = header & 0xFFFF;
            int size = size(parcel, header);
            int start = parcel.dataPosition();
            if (id < values.length) {
                values[id] = value(parcel, types.charAt(id - 1));
            }
            parcel.setDataPosition(start + size);
        }
        parcel.setDataPosition(end);
        return values;
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    private static Object value(Parcel parcel, char type) {
        ClassLoader loader = ParcelCreator.class.getClassLoader();
        switch (type) {
            case 'i': return parcel.readInt();
            case 'z': return parcel.readInt() != 0;
            case 'f': return parcel.readFloat();
            case 'j': return parcel.readLong();
            case 's': return parcel.readString();
            case 'B': return parcel.readBundle(loader);
            case 'L': return parcel.readArrayList(loader);
            case 'A': return ApplicationInfo.CREATOR.createFromParcel(parcel);
            case 'K': return PackageInfo.CREATOR.createFromParcel(parcel);
            case 'I': {
                ArrayList<Integer> list = new ArrayList<>();
                for (int n = parcel.readInt(); n > 0; n--) {
                    list.add(parcel.readInt());
                }
                return list;
            }
            default: return new ParcelCreator(type - '0').createFromParcel(parcel);
        }
    }
}
