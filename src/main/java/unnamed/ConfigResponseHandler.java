/*
 * Writes the fetched config to a file in the files dir whose name comes from a decoded constant,
 * replacing any earlier content. For a user-requested update, success recreates the activity and
 * any failure, including the write, shows a toast. Background updates fail silently.
 */
package unnamed;

import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import siam.pro.net.ui.activity.MainActivity;

/** Saves a fetched config as the pending config file; a user's update also imports it at once or shows the error. */
public class ConfigResponseHandler {
    public final MainActivity activity;
    public final boolean userRequest;

    public ConfigResponseHandler(MainActivity activity, boolean userRequest) {
        this.activity = activity;
        this.userRequest = userRequest;
    }

    public void onResponse(String config) {
        File file = new File(activity.getFilesDir(), StringObfuscator.decode(-49070618284262L));
        try {
            Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write takes the same error path as a failed fetch, so a user sees the IO
            // error message.
            onErrorResponse(e);
            return;
        }
        if (userRequest) {
            activity.recreate();
        }
    }

    public void onErrorResponse(Exception error) {
        if (userRequest) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            Toast.makeText(activity, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
