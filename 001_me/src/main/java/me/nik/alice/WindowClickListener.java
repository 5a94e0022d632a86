/*
 * Watches window-click packets and flags any click whose slot is negative but is neither -999 nor
 * -1. handleChat unwraps the packet with WrapperPlayClientWindowClick and passes a prefix string
 * plus the slot to flag. The check's name, description and prefix come from a three-entry strings
 * table. The second static block fills that table after the first has assigned its indices and
 * keys. The static disabled flag makes each method return early, and the static mode decides
 * whether handleChat busy-waits.
 */
package me.nik.alice;

import com.comphenix.protocol.events.PacketContainer;

import me.nik.alice.wrappers.WrapperPlayClientWindowClick;

public class WindowClickListener extends BaseAbility {
  public WindowClickListener(CheckContext context) {
    // Class initialization, including initStrings, completes before this constructor runs, so
    // strings[0] is already set.
    super(context, Category.PACKET, strings[nameIndex], Priority.DEFAULT);
  }
  @Override
  public void handleChat(PacketFilter event) {
    if(disabled || disabled) return;
    if (!event.isWindowClick()) return;
    PacketContainer container = event.getPacket();
    WrapperPlayClientWindowClick click = new WrapperPlayClientWindowClick(container);
    int slot = click.getSlot();
    // Non-negative slots end here without a flag; only negative ones reach the tests below.
    if (slot >= 0) return;
    if(disabled || disabled) return;
    // Modes 1 to 11 spin here until disabled is set.
    switch (mode) {
      default:
        break;
      case 1:
        if(disabled) return;
        if(disabled) return;
      case 3:
      case 4:
      case 10:
        if(disabled) return;
      case 2:
        if(disabled) return;
        if(disabled) return;
      case 5:
      case 8:
      case 11:
        if(disabled) return;
        if(disabled) return;
      case 9:
        if(disabled) return;
        if(disabled) return;
      case 6:
      case 7:
        boolean toggle = false;
        while (true) {
          if (toggle) {
            if(disabled) return;
            if(disabled) return;
            toggle = false;
            continue;
          }
          if(disabled) return;
          if(disabled) return;
          toggle = true;
          continue;
        }
    }
    if(disabled || disabled) return;
    // neverClickSlot1 is -999 and neverClickSlot2 is -1, so a slot of -5 passes both tests and is
    // flagged with text ending in "-5".
    if (slot != neverClickSlot1) {
      if(disabled || disabled) return;
      if (slot != neverClickSlot2) {
        if(disabled || disabled) return;
        flag(strings[prefixIndex].concat(String.valueOf(slot)));
        if(disabled || disabled) return;
      }
    }
  }
  @Override
  public String getDescription() {
    if(disabled || disabled) return null;
    // labelIndex is 1, so this is the second decoded string.
    return strings[labelIndex];
  }
  public static boolean disabled;

  public static int mode;
  private static final int secondKey;
  private static final int secondIndex;
  private static final int labelIndex = Integer.reverse(Integer.MIN_VALUE);
  private static final int firstIndex;
  private static final int nameIndex = Integer.reverse(0);
  private static final int prefixIndex;
  private static final int firstKey;
  private static final int thirdKey;
  private static final int thirdIndex;
  private static final int neverClickSlot1;
  private static final int neverClickSlot2;
  private static final int stringCount;

  static {
    // Rotating 872415224 (0x33FFFFF8) right by 249 mod 32, i.e. 25 bits, gives 0xFFFFFC19, which
    // is -999; reverse(-1) stays -1 because every bit is set.
    neverClickSlot1 = (872415224 >>> 249 | 872415224 << -249) & ~0;
    neverClickSlot2 = Integer.reverse(-1);
    // reverse(1 << 30) is 2 and reverse(-1073741824) is 3, giving the prefix slot and a table size
    // of three.
    prefixIndex = Integer.reverse(1 << 30);
    stringCount = Integer.reverse(-1073741824);
    firstIndex = (0 >>> 154) | (0 << -154);
    firstKey = 1352585056 >>> 178 | 1352585056 << ~178 + 1;
    // 2^18 moved right by 114 mod 32, i.e. 18 bits, is 1; the overflowing left shift adds 0.
    secondIndex = (262144 >>> 114) | (262144 << -114) & ~0;
    secondKey = Integer.reverse(-1198347942);
    thirdIndex = Integer.reverse(1073741824);
    thirdKey = -73800145 >>> 110 | -73800145 << -110;
  }

  private static String[] strings;

  private static void initStrings() {
    if (disabled) return;
    // This local array shadows the static field and is published only after all three entries are
    // decoded.
    String[] strings = new String[stringCount];
    strings[firstIndex] = StringDecoder.decode("", firstKey);
    strings[secondIndex] = StringDecoder.decode("", secondKey);
    strings[thirdIndex] = StringDecoder.decode("", thirdKey);
    WindowClickListener.strings = strings;
  }

  static {
    // This block must follow the first static block, because initStrings reads the count, index
    // and key constants assigned there.
    initStrings();
  }
}
