/*
 * Watches use-entity packets and flags the player when the packet's target ID equals the player's
 * own entity ID. Text for the check's name, description and flag message comes from strings37,
 * which the static block fills by calling loadStrings after it sets every index and key. Fields
 * with inline initializers run before that block, so constructorNameIndex and checkNameIndex are
 * ready when the table is read. Any path where disabled is true skips the check's work.
 */
package me.nik.alice;

import me.nik.alice.wrappers.WrapperPlayClientUseEntity;

public class EntityInteractCheck extends BaseAbility {
   /**
    * Table of decoded texts, looked up by the index fields. It stays null if loadStrings returns
    * early, which happens when disabled is already true.
    */
   private static String[] strings37;
   private static int zeroIndex;
   private static int keyIndexC;
   private static int thirdIndex;
   private static int nameIndex;
   private static int checkNameIndex = Integer.reverse(Integer.MIN_VALUE);
   private static int keyIndexA;
   private static int stringTableSize11;
   private static int secondIndex;
   private static int keyIndexB;
   public static boolean disabled;
   public static int stage;
   private static int constructorNameIndex = 0 >>> 236 | 0 << -236;

   @Override
   public void handleChat(PacketFilter event) {
      if (!disabled && !disabled) {
         // Only use-entity packets go on; every other packet returns here without reading its
         // contents.
         if (!event.isUseEntity()) {
            if (!disabled) {
               return;
            }
         } else if (!disabled) {
            WrapperPlayClientUseEntity wrapper = new WrapperPlayClientUseEntity(event.getPacket());
            int targetId = wrapper.getTargetID();
            if (!disabled && !disabled && !disabled) {
               // Compares the target ID with this player's own entity ID; any other target is
               // ignored.
               int playerId = this.context.getPlayer().getEntityId();
               // the player interacted with its own entity
               if (!disabled && !disabled && targetId == playerId && !disabled && !disabled) {
                  this.flag(strings37[nameIndex]);
               }
            }

            if (!disabled) {
               return;
            }
         }
      }

   }

   /**
    * The index fields pick the slots and the key fields are passed to StringDecoder.decode, so all
    * of them must be assigned before this runs.
    */
   private static void loadStrings() {
      if (!disabled) {
         int originalf = stage;
         if (!disabled) {
            String[] strings = new String[stringTableSize11];
            strings[zeroIndex] = StringDecoder.decode("", keyIndexC);
            strings[secondIndex] = StringDecoder.decode("",
               keyIndexB);
            strings[thirdIndex] = StringDecoder.decode("", keyIndexA);
            strings37 = strings;
            if (disabled || disabled) {
               return;
            }

            // never returns for stages 1 and 2
            switch(originalf) {
            case 1:
            case 2:
               while(true) {
               }
            default:
            }
         }
      }

   }

   public EntityInteractCheck(CheckContext abilityManager) {
      // Reads strings37 before the stage switch, so the table must already be loaded when the
      // class is first constructed.
      super(abilityManager, Category.PACKET, strings37[constructorNameIndex], Priority.NORMAL);
      // never returns for stages 1 to 3
      switch(stage) {
      case 1:
      case 2:
      case 3:
         while(true) {
         }
      default:
      }
   }

   @Override
   public String getDescription() {
      // Returns null while disabled is true, and the decoded description otherwise.
      return !disabled && !disabled ? strings37[checkNameIndex] : null;
   }

   static {
      nameIndex = Integer.reverse(1073741824);
      stringTableSize11 = Integer.reverse(-1073741824);
      zeroIndex = Integer.reverse(0);
      keyIndexC = Integer.reverse(-1339481617);
      secondIndex = 134217728 >>> 27 | 134217728 << -27;
      keyIndexB = (1672954296 >>> 113 | 1672954296 << -113) & ~0;
      thirdIndex = Integer.reverse(1073741824);
      keyIndexA = Integer.reverse(827527435);
      // Runs last in the static block because loadStrings needs the index and key values assigned
      // above.
      loadStrings();
   }
}
