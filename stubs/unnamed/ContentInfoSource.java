// Stand-in for AndroidX ContentInfoCompat.Compat's platform ContentInfo.
package unnamed;

import android.view.ContentInfo;

public interface ContentInfoSource {
    ContentInfo getContentInfo();
}
