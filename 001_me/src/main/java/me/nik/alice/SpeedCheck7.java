/*
 * Examines position or move packets from players who are not exempt and whose horizontal movement
 * exceeds a minimum, judging each by its yaw and pitch deltas, their accelerations and the time
 * since the previous such packet. A chain of int flags is built, each picked from one of two
 * static fields, and then combined; the last flag decides whether the buffer grows with a detail
 * message, possibly leading to a flag, or shrinks. All thresholds and string indexes are static
 * and set once in the static initializer, which fills the string table last. The constructor and
 * getDescription read from that table, and lastTime is the only per-instance state.
 */
package me.nik.alice;

public class SpeedCheck7 extends BaseAbility {
   private static int nameIndex = 0 >>> 172 | 0 << -172;
   private static float weight = Float.intBitsToFloat(Integer.reverse(514));
   private static long distanceLimit;
   private static int countIndex;
   public static boolean disabled;
   /**
    * Timestamp of the last packet that passed the early exits, so elapsed is measured between
    * qualifying packets only; it starts at 0, so on the first such packet elapsed equals the
    * absolute timestamp.
    */
   private long lastTime;
   private static float horizontalLimit;
   private static double limitValue;
   private static int unitIndex;
   private static long timeThreshold;
   private static int indexB;
   private static float verticalLimit;
   private static int separatorIndex;
   private static int prefixIndex;
   private static int keyIndexB;
   private static int sneakIndex;
   public static int stateIndex;
   private static float minSpeed;
   private static float maxFallSpeed;
   private static int rollIndex;
   /**
    * Lookup table read by the constructor, getDescription and the detail message; initStrings
    * assigns it only while halted is false.
    */
   private static String[] strings;
   private static int airIndex;
   private static int defaultIndex;
   private static float maxSpeed;
   private static int fallIndex;
   private static int seedA;
   private static int jumpIndex;
   private static int sprintFlag;
   private static int hoverIndex;
   private static float groundSpeed;
   private static int seedB;
   private static int altIndex;
   private static double minDistance;
   private static int sprintIndex;
   private static int indexC;
   private static int sideIndex;
   private static int flagIndex;
   private static int pitchIndex;
   private static int tagIndex;
   private static int statusIndex = 8192 >>> 13 | 8192 << ~13 + 1;
   private static int zeroIndex;
   private static int stringCount;
   public static boolean halted;
   private static int speedIndex;

   @Override
   public String getDescription() {
      // Returns null once halted is set; otherwise the entry at statusIndex.
      if(!halted && !halted) {
         return strings[statusIndex];
      } else {
         return null;
      }
   }

   @Override
   public void handleChat(PacketFilter event) {
      if(halted) {
         return;
      }

      int state = stateIndex;
      boolean disabled = SpeedCheck7.disabled;
      if(!event.isPositionOrMove()) {
         return;
      }

      if(context.getMoveCheck().isExempt()) {
         return;
      }

      // Packets at or below minDistance return before lastTime is updated, so they do not shorten
      // the next elapsed value.
      if(context.getMovementTracker().getDeltaXZ() <= minDistance) {
         return;
      }

      RotationTracker metrics = context.getRules();
      float horizontal = metrics.getYawDelta();
      float vertical = metrics.getPitchDelta();
      long time = metrics.getCheck().getTimestamp();
      // The previous timestamp is saved before lastTime is overwritten; Math.abs keeps elapsed
      // non-negative even if timestamps go backwards.
      long previousTime = lastTime;
      lastTime = time;
      long elapsed = Math.abs(time - previousTime);
      float motionX = metrics.getYawAccel();

      // States 1 to 31 never get past this point
      if(state > 0 && state < 32) {
         while(true) {
         }
      }

      float motionZ = metrics.getPitchAccel();

      int smallMotion;
      // An acceleration counts only when strictly positive and below its own limit: motionX
      // against horizontalLimit, motionZ against groundSpeed. Either one is enough.
      if((motionX > 0.0F && motionX < horizontalLimit) || (motionZ > 0.0F && motionZ < groundSpeed)) {
         smallMotion = jumpIndex;
         if(disabled) {
            throw null;
         }
      } else {
         smallMotion = rollIndex;
      }

      int validMotion;
      // Both accelerations must be away from zero as judged by TimeUtil; one near zero selects
      // sprintIndex.
      if(!TimeUtil.isNearZero(Float.valueOf(motionX)) && !TimeUtil.isNearZero(Float.valueOf(motionZ))) {
         validMotion = altIndex;
         if(disabled) {
            throw null;
         }
      } else {
         validMotion = sprintIndex;
      }

      int quickUpdate;
      // Both the timestamp and the gap since the previous packet must be below their limits for
      // sprintFlag to be chosen.
      if(time < timeThreshold && elapsed < distanceLimit) {
         quickUpdate = sprintFlag;
         if(disabled) {
            throw null;
         }
      } else {
         quickUpdate = speedIndex;
      }

      int motionCheck;
      // Requires all three earlier flags to be nonzero; whether each is nonzero depends on the
      // index values set in the static block.
      if(smallMotion != 0 && quickUpdate != 0 && validMotion != 0) {
         motionCheck = airIndex;
         if(disabled) {
            throw null;
         }
      } else {
         motionCheck = sideIndex;
      }

      int deltaCheck;
      // pitchIndex is chosen only when neither delta exceeds its bound, the pitch delta does not
      // exceed verticalLimit with zero yaw delta, and the yaw delta does not exceed maxFallSpeed
      // with zero pitch delta; any of these cases selects defaultIndex.
      if(!(vertical > minSpeed) && !(horizontal > maxSpeed)
            && !(vertical > verticalLimit && horizontal == 0.0F)
            && (!(horizontal > maxFallSpeed) || vertical != 0.0F)) {
         deltaCheck = pitchIndex;
      } else {
         deltaCheck = defaultIndex;
         if(disabled) {
            throw null;
         }
      }

      int flagged;
      // Both motionCheck and deltaCheck must be nonzero for the packet to count against the
      // player.
      if(motionCheck != 0 && deltaCheck != 0) {
         flagged = sneakIndex;
         if(disabled) {
            throw null;
         }
      } else {
         flagged = flagIndex;
      }

      if(flagged != 0) {
         // The detail text joins the pitch delta, yaw delta and elapsed time with table strings
         // between them.
         StringBuilder details = new StringBuilder(strings[prefixIndex])
               .append(vertical).append(strings[separatorIndex]).append(horizontal)
               .append(strings[unitIndex]).append(elapsed);
         this.increaseBuffer(details.toString());
         // flag is called only when the buffer strictly exceeds getMaxBuffer after the increase.
         if(this.getBuffer() > getMaxBuffer()) {
            this.flag();
         }
      } else {
         // Any packet that reaches this point unflagged lowers the buffer by limitValue.
         this.decreaseBuffer(limitValue);
      }
   }

   static {
      // Runs after the field initializers above, so nameIndex, weight and statusIndex are already
      // set; every other threshold and index is assigned here.
      minDistance = Double.longBitsToDouble(Long.reverse(1020L));
      horizontalLimit = Float.intBitsToFloat(Integer.reverse(-1288490308));
      groundSpeed = Float.intBitsToFloat((-858964660 >>> 16 | -858964660 << -16) & ~0);
      jumpIndex = (Integer.MIN_VALUE << -95 | Integer.MIN_VALUE >>> 95) & ~0;
      rollIndex = 0 << -18 | 0 >>> 18;
      altIndex = (33554432 << -153 | 33554432 >>> 153) & ~0;
      sprintIndex = Integer.reverse(0);
      timeThreshold = Long.reverse(70368744177664L);
      distanceLimit = Long.reverse(855683929200394240L);
      sprintFlag = Integer.reverse(Integer.MIN_VALUE);
      speedIndex = 0 << -191 | 0 >>> 191;
      airIndex = Integer.reverse(Integer.MIN_VALUE);
      sideIndex = Integer.reverse(0);
      minSpeed = Float.intBitsToFloat(Integer.reverse(514));
      maxSpeed = Float.intBitsToFloat(Integer.reverse(514));
      verticalLimit = Float.intBitsToFloat(33030144 << -91 | 33030144 >>> 91);
      maxFallSpeed = Float.intBitsToFloat(Integer.reverse(252));
      defaultIndex = 1024 << -138 | 1024 >>> 138;
      pitchIndex = 0 << -210 | 0 >>> 210;
      sneakIndex = Integer.reverse(Integer.MIN_VALUE);
      flagIndex = 0 << -223 | 0 >>> 223;
      prefixIndex = Integer.reverse(1073741824);
      separatorIndex = 201326592 << -26 | 201326592 >>> 26;
      unitIndex = 65536 << -206 | 65536 >>> 206;
      limitValue = Double.longBitsToDouble(Long.reverse(-3689348814741910020L));
      stringCount = 81920 << -110 | 81920 >>> 110;
      zeroIndex = 0 << -225 | 0 >>> 225;
      seedA = Integer.reverse(-1538418731);
      keyIndexB = 65536 << -144 | 65536 >>> 144;
      seedB = -2019569443 << -94 | -2019569443 >>> 94;
      indexC = 16777216 << -151 | 16777216 >>> 151;
      hoverIndex = Integer.reverse(-981487081);
      indexB = (6 << -1 | 6 >>> 1) & ~0;
      fallIndex = Integer.reverse(1869372066);
      countIndex = (1 << -94 | 1 >>> 94) & ~0;
      tagIndex = Integer.reverse(-1199652900);
      // Must come last, since the table size and slot indexes it uses are assigned just above.
      initStrings();
   }

   public SpeedCheck7(CheckContext context) {
      // Reads the string table, so the static initializer must have filled it before any instance
      // is created.
      super(context, Category.MOVEMENT, strings[nameIndex], Priority.NORMAL, weight);
   }

   private static void initStrings() {
      if(!halted) {
         // The array length comes from stringCount, and each decoded entry goes into a slot named
         // by one of the index fields, with a matching seed field.
         String[] decoded = new String[stringCount];
         decoded[zeroIndex] = StringDecoder.decode("", seedA);
         decoded[keyIndexB] = StringDecoder.decode("", seedB);
         decoded[indexC] = StringDecoder.decode("", hoverIndex);
         decoded[indexB] = StringDecoder.decode("", fallIndex);
         decoded[countIndex] = StringDecoder.decode("", tagIndex);
         strings = decoded;
      }
   }
}
