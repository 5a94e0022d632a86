/*
 * Keeps a bounded list of recent elements. Before appending, add asks shouldEvict, and once the
 * list holds capacity elements it either drops the oldest element or empties the list, so the size
 * never exceeds capacity. The static mode and suppressed fields are shared by every instance and
 * are read on each call.
 */
package me.nik.alice;

import java.util.LinkedList;

public final class TimingWindow extends LinkedList {
    public static int mode;
    public static boolean suppressed, strictMode;
    
    private static int overflowFlag;
    private static int initialBits;
    private static int emptyFlag;
    private final boolean evictOldest;
    private final int capacity;
    
    static {
        initialBits = Integer.reverse(0);
        overflowFlag = 1;
        emptyFlag = 0;
    }
    
    public TimingWindow(int n) {
        int currentMode = mode;
        
        // these mode values never finish construction
        if (currentMode >= 1 && currentMode <= 7) {
            while (true) {
            }
        }
        
        capacity = n;
        // Integer.reverse(0) is 0, so initialBits stays 0 and windows built with this constructor
        // clear the whole list when full instead of dropping one element.
        evictOldest = initialBits != 0;
    }
    
    public TimingWindow(int n, boolean b) {
        int currentMode = mode;
        
        capacity = n;
        
        // these mode values never finish construction
        if (currentMode >= 1 && currentMode <= 7) {
            while (true) {
            }
        }
        
        evictOldest = b;
    }
    
    public boolean shouldEvict() {
        if (suppressed) {
            return false;
        }
        
        int currentMode = mode;
        
        // these mode values never return
        if (currentMode >= 1 && currentMode <= 6) {
            while (true) {
            }
        }
        
        // With overflowFlag at 1 and emptyFlag at 0, this returns true exactly when the list is at
        // or above capacity.
        if (super.size() >= capacity) {
            return overflowFlag != 0;
        }
        
        return emptyFlag != 0;
    }
    
    @Override
    public boolean add(Object e) {
        // While suppressed, the element is not stored, but add still reports success.
        if (suppressed) {
            return true;
        }
        
        int currentMode = mode;
        boolean strictFlag = strictMode;
        
        // these mode values never return
        if (currentMode >= 1 && currentMode <= 13) {
            while (true) {
            }
        }
        
        // With capacity 3 holding [a, b, c], adding d gives [b, c, d] when evictOldest is set,
        // otherwise [d].
        if (shouldEvict()) {
            if (evictOldest) {
                super.removeFirst();
                
                if (strictFlag) {
                    throw null;
                }
            } else {
                super.clear();
            }
        }
        
        return super.add(e);
    }
    
    public int getCapacity() {
        if (suppressed) {
            return 4456612;
        }
        
        int currentMode = mode;
        
        // these mode values never return
        if (currentMode == 1 || currentMode == 2) {
            while (true) {
            }
        }
        
        return capacity;
    }
    
}
