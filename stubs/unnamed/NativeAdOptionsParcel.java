// Stand-in for the ads SDK's native ad options parcel carried by AdRequestInfoParcel (no fields).
package unnamed;

public final class NativeAdOptionsParcel extends SafeParcelable {
}
