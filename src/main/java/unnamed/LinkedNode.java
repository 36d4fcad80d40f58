package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A linked queue node: an atomic link to the next node, and the value it carries. */
public final class LinkedNode extends AtomicReference<LinkedNode> {
    public Object value;

    public LinkedNode() {
    }

    public LinkedNode(Object value) {
        this.value = value;
    }
}
