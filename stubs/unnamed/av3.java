// Stand-in for the ads SDK's ad size parcel carried by t42 (no fields).
package unnamed;

public final class av3 extends a0 {
}
