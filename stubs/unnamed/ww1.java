// Stand-in for the ads SDK's native ad options parcel carried by t42 (no fields).
package unnamed;

public final class ww1 extends a0 {
}
