/*
 * Keeps the two end nodes of a linked queue and counts its size by following links from the
 * consumer node until the producer node is reached; iteration always throws
 * UnsupportedOperationException.
 */
package rx.internal.util.unsafe;

import java.util.AbstractQueue;
import java.util.Iterator;

import unnamed.LinkedNode;

/** Linked queue base: the consumer node's link is the head, the producer node is the tail. */
public abstract class BaseLinkedQueue<E> extends AbstractQueue<E> {
    protected LinkedNode producerNode;
    protected LinkedNode consumerNode;

    protected final void spProducerNode(LinkedNode node) {
        producerNode = node;
    }

    protected final void spConsumerNode(LinkedNode node) {
        consumerNode = node;
    }

    @Override
    public final Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        LinkedNode chaser = consumerNode;
        LinkedNode producer = producerNode;
        int size = 0;
        // Equal ends give a size of 0, and each hop counts one element.
        while (chaser != producer) {
            chaser = chaser.get();
            size++;
        }
        return size;
    }
}
