// Stand-in for media3's Cue.Builder: text plus WebVTT placement (fractions of the viewport; line in lines when lineIsNumber).
package unnamed;

public class CueBuilder {
    public CharSequence text;
    public float line = -Float.MAX_VALUE;
    public boolean lineIsNumber;
    public float position = 0.5f;
    public float size = 1.0f;
    public String align = "center";

    public SubtitleCue build() {
        return new SubtitleCue(this);
    }
}
