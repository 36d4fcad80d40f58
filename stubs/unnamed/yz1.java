// Stand-in for an ads SDK request extras parcel carried by t42 (no fields).
package unnamed;

public final class yz1 extends a0 {
}
