// Stand-in for media3's Cue.Builder: text plus WebVTT line (a fraction of the viewport, or a line number) and alignment.
package unnamed;

public class CueBuilder {
    public CharSequence text;
    public float line = -Float.MAX_VALUE;
    public String align = "center";

    public SubtitleCue build() {
        return new SubtitleCue(this);
    }
}
