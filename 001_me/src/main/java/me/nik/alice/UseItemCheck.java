/*
 * Counts client release-use-item dig packets arriving with no non-dig packet between them, and
 * feeds a buffer that flags once runs reach three. Any non-dig packet clears the count, while
 * other dig statuses leave it unchanged.
 */
package me.nik.alice;

import com.comphenix.protocol.wrappers.EnumWrappers;

import me.nik.alice.wrappers.WrapperPlayClientBlockDig;

public class UseItemCheck extends BaseAbility {
  private int count;
  
  private static final int nameIndex = 0;
  
  private static final int messagePrefixIndex = 2;
  
  private static final int resetCount = 0;
  
  private static final int countThreshold = 2;
  
  private static final int countStep = 1;
  
  /**
   * Filled by the static initializer before any constructor runs, so the constructor can read the
   * name at index 0.
   */
  private static String[] strings;
  
  static {
    initStrings();
  }
  
  public UseItemCheck(CheckContext context) {
    super(context, Category.PACKET, strings[nameIndex], Priority.DEFAULT, 1.0F);
  }
  
  private static void initStrings() {
    String[] arrayOfString = new String[3];
    arrayOfString[0] = StringDecoder.decode("", Integer.reverse(1416312095));
    arrayOfString[1] = StringDecoder.decode("", Integer.reverse(-1399431480));
    arrayOfString[2] = StringDecoder.decode("", -282037587 >>> 174 | -282037587 << ~174 + 1);
    strings = arrayOfString;
  }
  
  @Override
  public String getDescription() {
    return strings[1];
  }
  
  @Override
  public void handleChat(PacketFilter paramMoveEvent) {
    // Any other packet ends the run of consecutive release-use-item packets
    if (!paramMoveEvent.isBlockDig()) {
      this.count = resetCount;
      return;
    }
    WrapperPlayClientBlockDig wrapperPlayClientBlockDig = new WrapperPlayClientBlockDig(paramMoveEvent.getPacket());
    if (wrapperPlayClientBlockDig.getStatus() != EnumWrappers.PlayerDigType.RELEASE_USE_ITEM)
      return; 
    int i = this.count;
    this.count += countStep;
    // Tests the count from before the increment: releases one, two and three see 0, 1 and 2, so
    // the third release is the first to pass and logs 3.
    if (i >= countThreshold) {
      String str1 = strings[messagePrefixIndex];
      StringBuilder stringBuilder1 = new StringBuilder(str1);
      stringBuilder1.append(this.count);
      debug(stringBuilder1.toString());
      if (increaseBuffer() > getMaxBuffer())
        flag(); 
      return;
    } 
    // Releases below the threshold lower the buffer, so short runs wear it down.
    decreaseBuffer();
  }
}
