// Stand-in for a library's file supplier.
package unnamed;

import java.io.File;

public interface FileSource {
    File getFile();
}
