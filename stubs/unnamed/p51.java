// Stand-in for the ads SDK's version info parcel carried by t42 (no fields).
package unnamed;

public final class p51 extends a0 {
}
