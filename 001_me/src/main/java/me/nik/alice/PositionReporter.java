/*
 * Checks look and position packets by comparing a cached value with a baseline from the context's
 * rule check. When the gap between them exceeds a threshold, or either value is NaN, the result
 * comes from shiftDelta, and a nonzero result flags the player with both numbers in the message.
 * The static initializer sets the outcome values, the index fields and the keys, then calls
 * initStrings30. That method builds the string table that supplies the check's label, description
 * and message parts, so it must finish before the constructor runs.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;

public class PositionReporter extends BaseAbility {
   /**
    * Largest allowed gap between the current and previous values, set from fixed bits in the
    * static block.
    */
   private static double threshold;
   /**
    * Filled by initStrings30; the index fields select entries from it, so it must exist before any
    * of them is read.
    */
   private static String[] strings25;
   private static int zeroValue;
   private static int shiftDelta;
   private static int mask;
   private static int labelIndex = Integer.reverse(0);
   private static int padIndex;
   private static int separatorIndex;
   public static boolean debugFlag;
   private static int codeIndex;
   private static int textIndex;
   private static int prefixIndex;
   public static int stateSwitch;
   private static int seedA;
   private static int seedB;
   /**
    * When true, getDescription returns null, and handleChat and initStrings30 do nothing.
    */
   public static boolean disabled;
   private static int tableSize;
   private static int keyA;
   private static int keyB;
   private static int zeroIndex;


   @Override
   public String getDescription() {
      boolean mode = disabled;
      String cacheState;
      if(!mode && !mode) {
         cacheState = strings25[textIndex];
         return cacheState;
      } else {
         return null;
      }
   }

   @Override
   public void handleChat(PacketFilter event) {
      boolean off = disabled;
      if(!off) {
         int state = stateSwitch;
         boolean debug = debugFlag;
         boolean valid;
         // Only look or position-look packets are checked; an AccessDeniedError is handled and
         // then rethrown, so the caller still sees it.
         try {
            valid = event.isLookOrPositionLook();
         } catch (AccessDeniedError error) {
            error.handle();
            throw error;
         }
         if(valid) {
            // The whole comparison is skipped while the chat filter reports isSpawned.
            if(!context.getChatFilter().isSpawned()) {
               Bounds clock;
               // Nothing is compared until the bounds are ready, so values gathered before that
               // point cannot raise a flag.
               if(!(clock = context.getRules().getCheck()).isReady()) {
                  return;
               }

               double current = clock.getCachedValue();
               double previous = clock.getBaseline();
               int result;
               label209: {
                  // The comparison with threshold is false for NaN as well, so NaN input falls
                  // through to the NaN test below and then to shiftDelta.
                  double difference = TimeUtil.difference(current, previous);
                  if(!(difference > threshold)) {
                     // guard states 1..19 never complete
                     if(state >= 1 && state <= 19) {
                        while(true) {
                        }
                     }

                     // Only a pair within the threshold with neither value NaN gets zeroValue and
                     // leaves the labelled block early.
                     if(!Double.isNaN(current) && !Double.isNaN(previous)) {
                        result = zeroValue;
                        break label209;
                     }
                  }

                  // Reached when the gap exceeds threshold or either value is NaN.
                  result = shiftDelta;
                  if(debug) {
                     throw null;
                  }
               }

               if(result != 0) {
                  // The message is the prefix entry, the current value, the separator entry and
                  // the previous value, in that order.
                  String message = (new StringBuilder(strings25[prefixIndex])).append(current).append(strings25[separatorIndex]).append(previous).toString();
                  this.flag(message);
               }
            }
         }
      }
   }

   public PositionReporter(CheckContext context) {
      // The base class receives the label entry of strings25, which exists only because the static
      // initializer has already built the table.
      super(context, Category.DEFAULT, strings25[labelIndex], Priority.DEFAULT);
      int state = stateSwitch;
      if(state != 0) {
         switch(state) {
         case 1:
         case 2:
         case 3:
            // guard states 1..3 never complete
            while(true) {
            }
         default:
            return;
         }
      }
   }

   static {
      // Every field that initStrings30 reads, including tableSize, the index fields and the keys,
      // is assigned here before that call.
      threshold = Double.longBitsToDouble(Long.reverse(6456360425798348796L));
      shiftDelta = 33554432 >>> 57 | 33554432 << ~57 + 1;
      zeroValue = 0 >>> 98 | 0 << ~98 + 1;
      prefixIndex = (1 >>> 31 | 1 << ~31 + 1) & ~0;
      separatorIndex = 49152 >>> 142 | 49152 << ~142 + 1;
      textIndex = (67108864 >>> 26 | 67108864 << ~26 + 1) & ~0;
      tableSize = (32 >>> 67 | 32 << ~67 + 1) & ~0;
      zeroIndex = (0 >>> 139 | 0 << -139) & ~0;
      keyB = (1883883905 >>> 139 | 1883883905 << ~139 + 1) & ~0;
      padIndex = 4096 >>> 236 | 4096 << ~236 + 1;
      keyA = (-1922622700 >>> 145 | -1922622700 << ~145 + 1) & ~0;
      codeIndex = 32 >>> 132 | 32 << ~132 + 1;
      seedA = -2023443089 >>> 107 | -2023443089 << -107;
      mask = (384 >>> 39 | 384 << -39) & ~0;
      seedB = Integer.reverse(-826648807);
      initStrings30();
   }

   private static void initStrings30() {
      boolean flag = disabled;
      if(!flag) {
         int trt = stateSwitch;
         boolean varFlag = debugFlag;
         if(!flag && !flag) {
            // The table's length comes from tableSize; each entry is stored at an index field
            // paired with the key passed to StringDecoder.decode.
            String[] a = new String[tableSize];
            int idx0 = zeroIndex;
            int keyev;
            keyev = keyB;
            a[idx0] = StringDecoder.decode("\u7320", keyev);
            int idx1 = padIndex;
            int keyev25;
            keyev25 = keyA;
            a[idx1] = StringDecoder.decode("\u3ca6\u7ade\u3c80\u3fb6\u3c8e\u7ac5\u3cc5\u3fbc\u3c83\u7a96\u3c91\u3fbd\u3c80\u7a96\u3c95\u3fb9\u3c84\u7acf\u3c80\u3fa7\u3cc2\u7ac5\u3cc5\u3fa6\u3c80\u7ad8\u3c96\u3fbc\u3c91\u7adf\u3c93\u3fbc\u3c91\u7adf\u3c80\u3fa6\u3cc5\u7ad7\u3c97\u3fb0\u3cc5\u7ad8\u3c8a\u3fa1\u3cc5\u7ada\u3c8c\u3fbb\u3c80\u7ad7\u3c97\u3ff5\u3c8a\u7ac4\u3cc5\u3fbc\u3c8b\u7ac0\u3c84\u3fb9\u3c8c\u7ad2", keyev25);
            idx1 = codeIndex;
            keyev25 = seedA;
            a[idx1] = StringDecoder.decode("\u9698\ud0a9\u96e0", keyev25);
            idx1 = mask;
            keyev25 = seedB;
            a[idx1] = StringDecoder.decode("\u2705\u612f\u271f\u2435", keyev25);
            // The table is published only after all four entries are stored.
            strings25 = a;
            if(trt != 0) {
               switch(trt) {
               case 1:
               case 2:
               case 3:
                  // guard states 1..3 never complete
                  while(!flag) {
                  }

                  return;
               default:
                  break;
               }
            }
         }
      }
   }
}
