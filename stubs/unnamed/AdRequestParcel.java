// Stand-in for the ads SDK's ad request parcel carried by AdRequestInfoParcel (no fields).
package unnamed;

public final class AdRequestParcel extends SafeParcelable {
}
