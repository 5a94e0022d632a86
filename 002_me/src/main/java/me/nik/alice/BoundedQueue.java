/*
 * A LinkedList capped through add: once it holds capacity elements, add makes room by dropping the
 * head or clearing everything, per the constructor flag.
 */
package me.nik.alice;

import java.util.LinkedList;

final public class BoundedQueue extends LinkedList
{

    private final boolean evictOldest;
    private final int capacity;

    public int getCapacity()
    {
        return this.capacity;
    }

    public boolean isFull()
    {
        // With capacity 3 and three elements this is true, so the next add leaves either three or
        // one element.
        return super.size() >= this.capacity;
    }

    public BoundedQueue(final int capacity, final boolean evictOldest)
    {
        super();
        this.capacity = capacity;
        this.evictOldest = evictOldest;
    }

    public BoundedQueue(final int capacity)
    {
        super();
        this.capacity = capacity;
        // Full lists are cleared rather than trimmed.
        this.evictOldest = false;
    }

    /* When full, either the oldest element is dropped or the whole queue is emptied before adding. */
    @Override
    public boolean add(final Object object)
    {
        if (this.isFull())
        {
            if (evictOldest)
            {
                super.removeFirst();
            }
            else
            {
                super.clear();
            }
        }
        return super.add(object);
    }
}
