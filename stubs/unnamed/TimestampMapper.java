// Stand-in for media3's seek map role: maps a time to a sample index.
package unnamed;

public interface TimestampMapper {
    long mapToIndex(long timeUs);
}
