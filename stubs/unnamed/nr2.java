// Stand-in for an ads SDK request option parcel carried by t42 (no fields).
package unnamed;

public final class nr2 extends a0 {
}
