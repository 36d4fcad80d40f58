// Stand-in for AndroidX InputContentInfoCompat.InputContentInfoCompatBaseImpl: holds nothing, as nothing reads it.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoLegacy {
    public ContentInfoLegacy(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
    }
}
