package unnamed;

/** Time limit for a stream read; NONE never expires. */
public final class Deadline {
    public static final Deadline NONE = new Deadline();
}
