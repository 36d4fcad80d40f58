// Stand-in for the ads SDK's play-services parcel helper base.
package unnamed;

public final class ParcelableProxy {
    public static final int code = 1;
}
