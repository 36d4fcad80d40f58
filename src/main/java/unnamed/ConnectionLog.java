package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Log lines of the current connection; connect clears it. */
public final class ConnectionLog {
    public static final List<String> entries = Collections.synchronizedList(new ArrayList<>());
}
