/*
 * A single-producer, single-consumer unbounded queue built as a singly linked list around a stub
 * node. The producer links each new node after producerNode and then advances to it. The consumer
 * reads the node after consumerNode, takes its value and makes that node the new stub.
 */
package rx.internal.util.unsafe;

import unnamed.Checks;
import unnamed.LinkedNode;

public final class SpscLinkedQueue<E> extends BaseLinkedQueue<E> {

    public SpscLinkedQueue() {
        LinkedNode node = new LinkedNode();
        spProducerNode(node);
        spConsumerNode(node);
        // The stub starts with no successor, so peek and poll return null until the first offer.
        consumerNode.lazySet(null);
    }

    @Override
    public boolean offer(E nextValue) {
        if (nextValue == null) {
            Checks.fail("null elements not allowed");
            return false;
        }

        LinkedNode newNode = new LinkedNode(nextValue);

        LinkedNode oldNode = producerNode;
        // The link is published before producerNode moves, so the consumer can see the node.
        oldNode.lazySet(newNode);
        producerNode = newNode;

        return true;
    }

    @Override
    public E peek() {
        LinkedNode temp = consumerNode.get();
        E value = null;
        if (temp != null) {
            value = (E) temp.value;
        }
        return value;
    }

    @Override
    public E poll() {
        E e = null;
        LinkedNode temp = consumerNode.get();
        if (temp != null) {
            e = (E) temp.value;
            // The consumed node becomes the stub, so its value is cleared to drop the element
            // reference.
            temp.value = null;
            consumerNode = temp;
        }
        return e;
    }
}
