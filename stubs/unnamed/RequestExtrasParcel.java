// Stand-in for an ads SDK request extras parcel carried by AdRequestInfoParcel (no fields).
package unnamed;

public final class RequestExtrasParcel extends SafeParcelable {
}
