// Stand-in for AndroidX ContentInfoCompat.Compat: the clip, its flags and its source.
package unnamed;

import android.content.ClipData;

public interface ClipSource {
    ClipData getClip();

    int getFlags();

    int getSource();
}
