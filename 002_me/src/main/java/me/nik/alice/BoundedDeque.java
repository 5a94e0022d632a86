/*
 * A concurrent deque with a size cap: isFull compares the current size with the capacity, and add
 * checks it before appending at the tail.
 */
package me.nik.alice;

import java.util.concurrent.ConcurrentLinkedDeque;

public final class BoundedDeque extends ConcurrentLinkedDeque {
   private final int capacity;
   private final boolean dropOldest;

   /**
    * With this constructor, overflow empties the deque. For example, a capacity-3 deque holding
    * three items keeps only the new one after add.
    */
   public BoundedDeque(int capacity) {
      super();
      this.capacity = capacity;
      this.dropOldest = false;
   }

   public boolean isFull() {
      return super.size() >= this.capacity;
   }

   // When full, either the oldest element is removed or the whole deque is emptied before adding.
   @Override
   public boolean add(Object item) {
      if (isFull()) {
         if (this.dropOldest) {
            super.removeFirst();
         } else {
            super.clear();
         }
      }

      return super.add(item);
   }

   public BoundedDeque(int capacity, boolean dropOldest) {
      super();
      this.capacity = capacity;
      this.dropOldest = dropOldest;
   }
}
