// Stand-in for media3's WebvttCueInfo builder: collects a cue's settings and text, then gives its cue builder.
package unnamed;

public final class CueSettingsBuilder extends CueBuilder {
    public CueBuilder toCueBuilder() {
        return this;
    }
}
