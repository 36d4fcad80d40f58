/*
 * Picks its job by kind. Kind 5 writes value's string as UTF-8 to an output stream target, always
 * closes it and prints any IOException. Every other kind treats target as the main activity,
 * refreshes its status and shows value as the connection text.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import siam.pro.net.ui.activity.MainActivity;

/** Kind 5 writes a JSON object into a pipe and closes it; kind 6 shows a state message on the main screen. */
public class SocketTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public SocketTaskRunnable(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 5) {
            try (OutputStream out = (OutputStream) target) {
                out.write(value.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        MainActivity activity = (MainActivity) target;
        activity.refreshStatus();
        // The status text is set only while the activity still has a view binding.
        if (activity.binding != null) {
            activity.binding.connectStatus.setText((String) value);
        }
    }
}
