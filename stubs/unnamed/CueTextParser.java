// Stand-in for media3's WebvttCueParser: cue settings (line, position, size, align) and cue text without markup.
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
                switch (setting.substring(0, colon)) {
                    case "line":
                        builder.lineIsNumber = !value.endsWith("%");
                        builder.line = builder.lineIsNumber ? Float.parseFloat(value) : percent(value);
                        break;
                    case "position":
                        builder.position = percent(value);
                        break;
                    case "size":
                        builder.size = percent(value);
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
        if (!value.endsWith("%")) {
            throw new NumberFormatException(value);
        }
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }

    public static CharSequence parseCueText(String id, String markup, List styles) {
        return markup.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
