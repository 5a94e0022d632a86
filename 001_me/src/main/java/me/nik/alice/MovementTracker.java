package me.nik.alice;

/**
 * Holds per-player movement state read through getters. Every getter checks the static halted flag
 * first, so while it is set no field is read and a fixed value is returned instead.
 */
public class MovementTracker {
  public static boolean halted;

  public static boolean suspended;

  private final BlockRateTracker collisionChecker;

  private final PlayerTrail listener;

  private boolean enabled2;

  private float fallSpeed;

  private float fallDistance;

  private double lastDeltaZ;

  private int depth2;

  private int count3;

  private double fallStartY;

  private int countN;

  private int ggCount;

  private boolean visible;

  private double previousDyDelta;

  private double delta;

  private int index3;

  private boolean enabled;

  private boolean ready;

  private int bAccum;

  private double distance;

  private int count2;

  public static int mode;

  private static int maxRetries;

  private static int flags;

  private boolean dirty;

  private int level;

  private boolean active;

  public int getCount3() {
    // The halted check comes before the mode check, so a halted tracker returns even when mode is
    // 1 or 2.
    if (halted) {
      return -1634250579;
    }
    int current = mode;
    if (current == 1 || current == 2) {
      // never returns for these mode values
      while (true) {
      }
    }
    return count3;
  }

  public int getDepth2() {
    if (!halted) {
      return depth2;
    }
    return 1108896990;
  }

  public double getWeight3() {
    if (!halted) {
      return previousDyDelta;
    }
    return 0.0;
  }

  public float getSpeed() {
    if (halted) {
      return 0.0F;
    }
    int current = mode;
    if (current == 1 || current == 2) {
      // never returns for these mode values
      while (true) {
      }
    }
    return fallDistance;
  }

  public boolean isReady2() {
    if (halted) {
      return true;
    }
    int current = mode;
    // The result comes from flags only when active and ready are set, dirty and enabled2 are clear
    // and delta is positive. Otherwise it comes from maxRetries. Both are static, so every
    // instance gives the same answer.
    if (active && ready && !dirty && !enabled2 && delta > 0.0) {
      // Mode values 1 through 12 hang here, a wider range than the getters' 1 and 2.
      if (current >= 1 && current <= 12) {
        // never returns for these mode values
        while (true) {
        }
      }
      return flags != 0;
    }
    return maxRetries != 0;
  }

  public int getTag() {
    if (!halted) {
      return countN;
    }
    return 875348933;
  }

  public double getLength() {
    if (!halted) {
      return lastDeltaZ;
    }
    return 0.0;
  }

  public float getOffset3() {
    if (halted) {
      return 0.0F;
    }
    int current = mode;
    if (current == 1 || current == 2) {
      // never returns for these mode values
      while (true) {
      }
    }
    return fallSpeed;
  }

  public PlayerTrail getListener() {
    if (halted) {
      // Callers get null while halted, so they must handle a missing listener.
      return null;
    }
    return listener;
  }

  public int getMode() {
    if (halted) {
      return -587964227;
    }
    return ggCount;
  }

  public boolean isVisible() {
    if (halted) {
      return false;
    }
    return visible;
  }

  public int getIndex3() {
    if (halted) {
      return -2087823208;
    }
    int current = mode;
    if (current == 1 || current == 2) {
      // never returns for these mode values
      while (true) {
      }
    }
    return index3;
  }

  public double getRadius() {
    if (!halted) {
      return fallStartY;
    }
    return 0.0;
  }

  public int getColor() {
    if (halted) {
      return -1073576916;
    }
    int current = mode;
    if (current == 1 || current == 2) {
      // never returns for these mode values
      while (true) {
      }
    }
    return bAccum;
  }
}
