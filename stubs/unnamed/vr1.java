// Stand-in for the ads SDK's safe-parcel CREATOR of t42 (kind 14); reads as ParcelCreator does.
package unnamed;

public final class vr1 extends ParcelCreator {
    public vr1(int kind) {
        super(kind);
    }
}
