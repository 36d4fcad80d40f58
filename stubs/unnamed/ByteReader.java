// Stand-in for media3's ParsableByteArray: big-endian reads over a byte array up to a limit.
package unnamed;

public final class ByteReader {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /**
     * Unlike media3's ParsableByteArray, neither this nor skipBytes checks that the new position
     * stays between zero and the limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readInt() {
        int value = (data[position] & 255) << 24 | (data[position + 1] & 255) << 16 | (data[position + 2] & 255) << 8 | data[position + 3] & 255;
        position += 4;
        return value;
    }

    public void skipBytes(int count) {
        position += count;
    }
}
