/*
 * Provides a command that reloads the plugin and then sends a reply. The overridden getters read
 * the name, description and permission from a four-slot message table, which a static block fills
 * once at class load. The usage text comes from Permissions.RELOAD instead. Every helper, execute
 * and tabComplete first check the shared static disabled flag and fall back or return early when
 * it is set. The static mode field is read by the constructor, initMessages and execute to decide
 * whether they enter a busy loop.
 */
package me.nik.alice;

import java.util.List;

import org.bukkit.command.CommandSender;

public class AliceSubCommand extends SubCommand {
  /**
   * The final plugin field is assigned only on the default path; this compiles because the loop
   * for modes 1 to 5 never completes normally.
   */
  public AliceSubCommand(Alice plugin) {
    // Modes 1 to 5 never finish construction.
    switch (mode) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
        while (true) {
        }
      default:
        this.plugin = plugin;
    }
  }
  @Override
  protected String getName() {
    return name();
  }
  @Override
  protected String getDescription() {
    return descr();
  }
  @Override
  protected String getUsage() {
    return usage();
  }
  @Override
  protected String getPermission() {
    return perm();
  }
  @Override
  protected boolean isPlayerOnly() {
    return player();
  }
  @Override
  protected int getMaxArgs() {
    return max();
  }
  /**
   * Shared by all instances; once true, the helpers return null, false or -1952490626 instead of
   * their normal values, and the loops in initMessages and execute exit.
   */
  public static boolean disabled;
  private static String usage() {
    if(disabled || disabled) return null;
    return Permissions.RELOAD.getUsage();
  }
  public static int mode;
  private static String get(int index) {
    return messages[index];
  }
  /**
   * At class load these resolve either to slot positions in messages or to keys for StringDecoder;
   * the positions come out as name 0, description 1, permission 2 and post-reload reply 3.
   */
  private static final int maxArgs;
  private static final int descriptionIndex;
  private static final int fourthKey;
  private static final int permissionIndex;
  private static final int thirdIndex;
  private static final int firstIndex;
  private static final int playerOnlyFlag;
  private static final int fourthIndex;
  private static final int secondIndex;
  private static final int usageIndex;
  private static final int messageCount;
  private static final int firstKey;
  private static final int secondKey;
  private static final int thirdKey;
  private static final int nameIndex = 0 >>> 109 | 0 << -109;
  private final Alice plugin;
  private static String descr() {
    if(disabled || disabled) return null;
    return get(descriptionIndex);
  }
  static {
    // Integer.reverse moves bit 31 to bit 0, so reverse(MIN_VALUE) is 1; playerOnlyFlag,
    // descriptionIndex and maxArgs all get 1 this way.
    playerOnlyFlag = Integer.reverse(Integer.MIN_VALUE + 0);
    descriptionIndex = Integer.reverse(Integer.MIN_VALUE);
    // The right shift moves 2^29 by 156 mod 32, i.e. 28 bits, giving 2; the left-shift half
    // overflows to 0.
    permissionIndex = (536870912 >>> 156) | (536870912 << -156);
    maxArgs = Integer.reverse(Integer.MIN_VALUE);
    fourthKey = Integer.reverse(-2029254914);
    firstIndex = (0 >>> 220) | (0 << ~220 + 1);
    secondIndex = ((1048576 >>> 20) | (1048576 << ~20 + 1)) & ~0;
    thirdKey = (-608482765 >>> 133) | (-608482765 << ~133 + 1);
    // reverse(1 << 29) is 1 << 2, so the table holds four entries.
    messageCount = Integer.reverse(1 << 29);
    firstKey = Integer.reverse(-1269266366);
    secondKey = (-1228841920 >>> 151) | (-1228841920 << ~151 + 1);
    thirdIndex = Integer.reverse(1 << 30);
    // -1073741824 has only bits 31 and 30 set, so reversing it gives 3, the last slot.
    usageIndex = Integer.reverse(-1073741824);
    fourthIndex = Integer.reverse(~1073741823);
    // This call must stay after the assignments above, because initMessages sizes and indexes the
    // array with them.
    initMessages();
  }
  /**
   * There is no initializer, so the array stored by the earlier static block is not reset when
   * this declaration is reached.
   */
  private static String[] messages;
  private static void initMessages() {
    // If disabled is already true at class load, messages stays null.
    if(disabled || disabled) return;
    String[] msgs = new String[messageCount];
    msgs[firstIndex] = StringDecoder.decode("", firstKey);
    msgs[secondIndex] = StringDecoder.decode("", secondKey);
    msgs[thirdIndex] = StringDecoder.decode("", thirdKey);
    msgs[fourthIndex] = StringDecoder.decode("", fourthKey);
    messages = msgs;
    // Modes 1 and 2 spin here until disabled is set.
    switch (mode) {
      case 1:
      case 2:
        while (!disabled) {
        }
        return;
      default:
        break;
    }
  }
  private boolean player() {
    if(disabled || disabled) return false;
    // playerOnlyFlag is 1, so isPlayerOnly reports true.
    return playerOnlyFlag != 8 - 8;
  }
  private String perm() {
    if(disabled || disabled) return null;
    return messages[permissionIndex];
  }
  private int max() {
    if(disabled || disabled) return -1952490626;
    return maxArgs;
  }
  private String name() {
    if(disabled || disabled) return null;
    return get(nameIndex);
  }
  @Override
  protected void execute(CommandSender cs, String[] strings) {
    if(disabled) return;
    if(disabled || disabled) return;
    // The reply at index 3 is sent only after reloadAll has returned.
    plugin.reloadAll();
    if(disabled || disabled) return;
    if(disabled) return;
    cs.sendMessage(Messages.PREFIX.getMessage() + messages[usageIndex]);
    if(disabled) return;
    if(disabled) return;
    if(disabled) return;
    // Modes 1 to 5 spin here until disabled is set.
    switch (mode) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
        boolean toggle = false;
        while (true) {
          if (toggle) {
            if (disabled) return;
            if(disabled) return;
            toggle = false;
            continue;
          }
          if (disabled) return;
          if(disabled) return;
          toggle = true;
          continue;
        }
      default:
        break;
    }
  }
  @Override
  protected List tabComplete(CommandSender cs, String[] strings) {
    if(disabled || disabled) return null;
    // Both paths return null; no suggestions are built.
    return null;
  }
}
