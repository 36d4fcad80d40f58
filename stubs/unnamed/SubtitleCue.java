// Stand-in for media3's Cue: one subtitle's text, line and alignment.
package unnamed;

public final class SubtitleCue {
    public final CharSequence text;
    public final float line;
    public final String align;

    public SubtitleCue(CueBuilder builder) {
        text = builder.text;
        line = builder.line;
        align = builder.align;
    }
}
