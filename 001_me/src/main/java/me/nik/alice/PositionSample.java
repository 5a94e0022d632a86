/*
 * Holds one immutable point with its time stamp and tests, axis by axis, whether another point
 * lies close to it. The x tolerance is set by its field initializer, while the y and z tolerances
 * and the two result flags are set in the static block. The public disabled switch makes each
 * getter return a fixed value and makes isNearPosition return true.
 */
package me.nik.alice;

public class PositionSample {

   private final long timeStamp;
   public static boolean disabled;
   public static int stage;
   private final double x;
   private final double y;
   private final double z;
   /**
    * epsilon, toleranceY and toleranceZ are built from the same expression, so all three axes
    * share one tolerance.
    */
   private static double epsilon = Double.longBitsToDouble(Long.reverse(-2438569582426971652L));
   private static double toleranceY;
   private static double toleranceZ;
   private static int boundaryFlag;
   private static int fallbackFlag;


   public long getTimeStamp() {
      return disabled?3591329611255934848L:this.timeStamp;
   }

   // True when every axis lies within its tolerance of this sample.
   public boolean isNearPosition(double x, double y, double z) {
      if(disabled) {
         return true;
      } else {
         // Each comparison is strict, so a difference exactly equal to the tolerance counts as not
         // near and falls through to the fallback result.
         if(Math.abs((this.x - x)) < epsilon) {
            if(disabled) {
               return true;
            }

            if(Math.abs((this.y - y)) < toleranceY) {
               if(disabled) {
                  return true;
               }

               if(Math.abs((this.z - z)) < toleranceZ) {
                  if(disabled) {
                     return true;
                  }

                  // boundaryFlag reverses to 1, so passing all three axes returns true.
                  // fallbackFlag reverses to 0, so failing any axis returns false.
                  return boundaryFlag != 0;
               }
            }
         }

         if(disabled) {
            return true;
         } else {
            return fallbackFlag != 0;
         }
      }
   }

   public PositionSample(double x, double y, double z, long timeStamp) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.timeStamp = timeStamp;
   }

   public double getX() {
      return disabled?0.0D:this.x;
   }

   public double getY() {
      return disabled?0.0D:this.y;
   }

   public double getZ() {
      return disabled?0.0D:this.z;
   }

   static {
      if(!disabled) {
         toleranceY = Double.longBitsToDouble(Long.reverse(-2438569582426971652L));
         toleranceZ = Double.longBitsToDouble(Long.reverse(-2438569582426971652L));
         boundaryFlag = Integer.reverse(Integer.MIN_VALUE);
         fallbackFlag = Integer.reverse(0);
      }
   }
}
