// Stand-in for media3's WebvttCueParser: cue settings (line, align) and cue text without markup.
package unnamed;

import java.util.List;

public final class CueTextParser {
    public static void parseCueSettings(String settings, CueSettingsBuilder builder) {
        for (String setting : settings.trim().split("[ \t]+")) {
            int colon = setting.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String value = setting.substring(colon + 1).split(",")[0];
            try {
                // Reads only line and align, and drops any line anchor after a comma; media3 also
                // parses position, size and vertical.
                switch (setting.substring(0, colon)) {
                    case "line":
                        builder.line = value.endsWith("%") ? percent(value) : Float.parseFloat(value);
                        break;
                    case "align":
                        builder.align = value;
                        break;
                }
            } catch (NumberFormatException e) {
            }
        }
    }

    private static float percent(String value) {
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }

    public static CharSequence parseCueText(String id, String markup, List styles) {
        return markup.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
