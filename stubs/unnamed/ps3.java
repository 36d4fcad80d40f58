// Stand-in for the ads SDK's ad request parcel carried by t42 (no fields).
package unnamed;

public final class ps3 extends a0 {
}
