/*
 * Addresses are held as BigInteger so v4 and v6 share one arithmetic: the width is 32 or 128 bits,
 * and the bits after the prefix are host bits. The first and last addresses clear or fill those
 * bits, and split halves a range. Equality and ordering look only at the first address and the
 * prefix, not at included or v4.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Objects;

/** A route network (address and prefix) that the VPN includes or excludes; ordered by first address, the narrower first. */
public final class IpRange implements Comparable<IpRange> {
    public final BigInteger address;
    public final int prefixLength;
    public final boolean included;
    public final boolean v4;

    public IpRange(BigInteger address, int prefixLength, boolean included, boolean v4) {
        this.address = address;
        this.prefixLength = prefixLength;
        this.included = included;
        this.v4 = v4;
    }

    private int hostBits() {
        return (v4 ? 32 : 128) - prefixLength;
    }

    public BigInteger firstAddress() {
        return address.shiftRight(hostBits()).shiftLeft(hostBits());
    }

    public BigInteger lastAddress() {
        return firstAddress().add(BigInteger.ONE.shiftLeft(hostBits())).subtract(BigInteger.ONE);
    }

    public IpRange[] split() {
        IpRange lower = new IpRange(firstAddress(), prefixLength + 1, included, v4);
        return new IpRange[]{lower, new IpRange(lower.lastAddress().add(BigInteger.ONE), prefixLength + 1, included, v4)};
    }

    @Override
    public int compareTo(IpRange other) {
        int byStart = firstAddress().compareTo(other.firstAddress());
        return byStart != 0 ? byStart : Integer.compare(other.prefixLength, prefixLength);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IpRange && ((IpRange) other).prefixLength == prefixLength && ((IpRange) other).firstAddress().equals(firstAddress());
    }

    @Override
    public int hashCode() {
        return Objects.hash(prefixLength, firstAddress());
    }
}
