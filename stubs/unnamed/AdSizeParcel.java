// Stand-in for the ads SDK's ad size parcel carried by AdRequestInfoParcel (no fields).
package unnamed;

public final class AdSizeParcel extends SafeParcelable {
}
