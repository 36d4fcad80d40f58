// Stand-in for AndroidX InputContentInfoCompat.InputContentInfoCompatBaseImpl: content uri, description and link uri.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoLegacy {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfoLegacy(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
