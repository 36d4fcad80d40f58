package unnamed;

/** A Base64 variant; ConfigCodec.DEFAULT_STATE is the standard one. */
public final class CodecState {
}
