// Stand-in for the ads SDK's version info parcel carried by AdRequestInfoParcel (no fields).
package unnamed;

public final class VersionInfoParcel extends SafeParcelable {
}
