// Stand-in for the media library's audio-capabilities holder: the last HDMI audio plug state.
package unnamed;

public final class AudioCapabilities {
    public static int hdmiPlugState;
}
