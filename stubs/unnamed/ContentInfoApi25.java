// Stand-in for AndroidX InputContentInfoCompat.InputContentInfoCompatApi25Impl: holds nothing, as nothing reads it.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoApi25 {
    public ContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
