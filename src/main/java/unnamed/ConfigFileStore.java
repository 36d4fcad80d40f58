/*
 * Keeps a single JSON file, profiles.json, in the files dir. importConfig overwrites it from a
 * stream. run opens the file and hands a JsonStreamReader to the callback, closing the file once
 * the callback returns.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The app's store for the imported JSON config, kept as a file in the files dir. */
public class ConfigFileStore implements TaskRunner {
    public final File file;

    public ConfigFileStore(Context context) {
        file = new File(context.getFilesDir(), "profiles.json");
    }

    public void importConfig(InputStream in) throws IOException {
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Synchronized, so runs on the same store read the file one at a time.
     */
    @Override
    public synchronized void run(ResultCallback task) {
        // With no file, the callback is never invoked.
        if (!file.exists()) {
            return;
        }
        try (JsonStreamReader reader = new JsonStreamReader(new FileReader(file))) {
            task.onResult(reader);
        } catch (IOException e) {
            // Opening, reading and closing errors all end here; the callback's result is simply
            // lost.
            Logger.logError();
        }
    }
}
