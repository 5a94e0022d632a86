/*
 * Flags players who send steer-vehicle packets when the event log shows more than minTicks since
 * their last vehicle, they carry no passengers, and the packet is not an unmount. The static block
 * assigns the count, slot, key and index fields and then calls initStrings, so the strings table
 * exists before any constructor reads the check name from it. Each suspicious packet raises the
 * buffer inherited from BaseAbility and flags once it passes the maximum, while other steer
 * packets lower it.
 */
package me.nik.alice;

import com.comphenix.protocol.events.PacketContainer;

import me.nik.alice.wrappers.WrapperPlayClientSteerVehicle;

public class VehicleSteerCheck extends BaseAbility {
  private static int stringCount;
  private static int nameKey;
  private static String[] strings;
  private static int descriptionIndex;
  public static boolean flowGuard;
  private static int passResult;
  private static int minTicks;
  private static int infoSlot;
  private static int descriptionSlot;
  private static float bufferLimit;
  private static int flagResult;
  private static int infoIndex;
  private static int descriptionKey;
  public static int flowState;
  private static int nameIndex = Integer.reverse(0);
  public static boolean flowFlag;
  private static int nameSlot;
  private static int infoKey;

  // Decodes the check's name, description and debug text
  private static void initStrings() {
 // The slots index into an array sized by stringCount, so every slot field must be set before this
 // runs.
 String[] values = new String[stringCount];
 values[nameSlot] = StringCipher.decode("\ue50f", nameKey);
 values[descriptionSlot] = StringCipher.decode("\u3804\u79f8\u3822\u3fb9\u382c\u79e3\u3867\u3fbc\u3828\u79e2\u3867\u3fb3\u3829\u79e6\u3826\u3fb6\u382e\u79f4\u3867\u3fa9\u3833\u79f5\u3822\u3fa8\u3867\u79e6\u3822\u3fb2\u382e\u79f3\u382b\u3fbf\u3867\u79e0\u3826\u3fb9\u382c\u79f5\u3833\u3fa9\u3867\u79e5\u3834\u3fbf\u3823\u79b0\u3825\u3fa3\u3867\u79f4\u382e\u3fa9\u3826\u79f2\u382b\u3fbf\u3835\u79e3", descriptionKey);
 values[infoSlot] = StringCipher.decode("\u78f7\u3907\u78c8\u7f42\u78d2\u3900\u78da\u7f03\u78cd\u391d\u78db\u7f46\u78cc\u3949\u78c8\u7f46\u78d6\u3900\u78dd\u7f4f\u78db\u3949\u78ce\u7f42\u78dd\u3902\u78db\u7f57", infoKey);
 strings = values;
  }

  public VehicleSteerCheck(CheckContext context) {
 // The strings table is filled during class initialisation, which finishes before any constructor
 // runs, so strings[nameIndex] is ready here.
 super(context, Category.PACKET, strings[nameIndex], Priority.NORMAL, bufferLimit);
  }

  static {
 bufferLimit = Float.intBitsToFloat(136577024 >>> 29 | 136577024 << -29);
 descriptionIndex = (4 >>> 226 | 4 << ~226 + 1) & ~0;
 minTicks = 6400 >>> 6 | 6400 << ~6 + 1;
 flagResult = 4096 >>> 172 | 4096 << ~172 + 1;
 passResult = 0 >>> 3 | 0 << ~3 + 1;
 infoIndex = Integer.reverse(1073741824);
 stringCount = 6 >>> 65 | 6 << ~65 + 1;
 nameSlot = 0 >>> 61 | 0 << ~61 + 1;
 nameKey = (1502923490 >>> 195 | 1502923490 << ~195 + 1) & ~0;
 descriptionSlot = Integer.reverse(Integer.MIN_VALUE);
 descriptionKey = (-1954622360 >>> 85 | -1954622360 << ~85 + 1) & ~0;
 infoSlot = (4 >>> 33 | 4 << -33) & ~0;
 infoKey = Integer.reverse(1159748810);
 // This call must stay last, because initStrings reads stringCount and the slot and key fields
 // assigned above.
 initStrings();
  }

  @Override
  public void handleChat(PacketFilter event) {
 // When flowGuard is set, the handler ignores every packet.
 if (!flowGuard) {
  boolean shouldThrow = flowFlag;
  // Packets of any other type return early and leave the buffer unchanged.
  if (!event.isSteerVehicle()) return;
  PacketContainer container = event.getPacket();
  WrapperPlayClientSteerVehicle vehicle = new WrapperPlayClientSteerVehicle(container);
  Clock2 stats = context.getEventLog();
  int result;
  // All three conditions must hold; a player carrying passengers or sending an unmount passes.
  if (stats.getTicksSinceVehicle() > minTicks && context.getPlayer().getPassengers().isEmpty() && !vehicle.isUnmount()) {
   result = flagResult;
   if (shouldThrow) {
    throw null;
   }
  } else {
   result = passResult;
  }
  // A nonzero result counts as a violation, and zero lets the buffer decay.
  if (result != 0) {
   debug(strings[infoIndex]);
   // The flag fires only when the buffer, after this increase, is above the maximum, so the buffer
   // must build up first.
   if (increaseBuffer() > getMaxBuffer()) {
    flag();
    return;
   }
  } else {
   decreaseBuffer();
  }
 }
  }

  @Override
  public String getDescription() {
 boolean guard = flowGuard;
 // Whenever flowGuard is set, this returns null instead of the description.
 if (!guard && !flowGuard) {
  return strings[descriptionIndex];
 }
 return null;
  }
}
