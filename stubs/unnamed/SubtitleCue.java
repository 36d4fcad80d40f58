// Stand-in for media3's Cue: one subtitle's text and placement.
package unnamed;

public final class SubtitleCue {
    public final CharSequence text;
    public final float line;
    public final boolean lineIsNumber;
    public final float position;
    public final float size;
    public final String align;

    public SubtitleCue(CueBuilder builder) {
        text = builder.text;
        line = builder.line;
        lineIsNumber = builder.lineIsNumber;
        position = builder.position;
        size = builder.size;
        align = builder.align;
    }
}
