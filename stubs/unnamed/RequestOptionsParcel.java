// Stand-in for an ads SDK request option parcel carried by AdRequestInfoParcel (no fields).
package unnamed;

public final class RequestOptionsParcel extends SafeParcelable {
}
