/*
 * Wraps one ProtocolLib packet container together with its type and the wall-clock time at which
 * the wrapper was built, and answers yes/no questions about which play packet it holds. Most
 * checks compare the cached type against one or more PacketType constants. They then return the
 * "match" or "no match" static result that the static initializer sets to 1 or 0, read as a
 * boolean through != 0. While the static disabled switch is on, each of these checks instead
 * returns its own fixed fallback, which is true for some checks and false for others. The packet,
 * type and time getters give null or a constant in that mode. isOnGround and isInAir build on
 * isMovementPacket and then read the packet's first boolean field.
 */
package me.nik.alice;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers;

public class PacketFilter {

    // When set, every check returns its fallback value instead of looking at the packet
    public static boolean disabled;
    // Any value other than 0 makes some checks (and the constructor) spin forever
    public static int state;

    /**
     * Index passed to the entity-use-action structure in isEntityUseAttack; the initializer sets
     * it to 0, so the first such field of the packet is read.
     */
    private static int entityUseIndex;
    /**
     * Milliseconds since the epoch, captured in the constructor, so it marks when this wrapper was
     * built and not any time carried inside the packet.
     */
    private final long timeStamp;
    /**
     * Cached once from the container so every check compares enum-like constants by reference
     * without calling getType again.
     */
    private final PacketType packetType;
    /**
     * Kept for the field reads in isEntityUseAttack, isOnGround and isInAir, and for getPacket.
     */
    private final PacketContainer packet;

    /**
     * Each check below returns its plain flag when the packet matches and its "other" partner when
     * it does not, tested with != 0. With the initializer's 1 and 0, a match gives true and
     * anything else gives false; swapping the two values of a pair would invert that one check.
     */
    private static int blockPlaceFlag;
    private static int otherBlockPlaceFlag;
    private static int serverKeepAliveFlag;
    private static int otherServerKeepAliveFlag;
    private static int resourcePackStatusFlag;
    private static int otherResourcePackFlag;
    private static int positionLookFlag;
    private static int otherPositionLookFlag;
    private static int spectateFlag;
    private static int otherSpectateFlag;
    private static int windowClickFlag;
    private static int otherWindowClickFlag;
    private static int serverAbilitiesFlag;
    private static int otherServerAbilitiesFlag;
    private static int lookFlag;
    private static int otherLookFlag;
    private static int clientCommandFlag;
    private static int otherClientCommandFlag;
    private static int lookOrPositionLookFlag;
    private static int otherLookOrPositionLookFlag;
    private static int vehicleMoveFlag;
    private static int otherVehicleMoveFlag;
    private static int useItemFlag;
    private static int otherUseItemFlag;
    private static int explosionFlag;
    private static int otherExplosionFlag;
    private static int heldItemSlotFlag;
    private static int otherHeldItemSlotFlag;
    private static int positionClientFlag;
    private static int otherPositionFlagClient;
    private static int settingsFlag;
    private static int otherSettingsFlag;
    private static int positionFlag;
    private static int otherPositionFlag;
    private static int steerVehicleFlag;
    private static int otherSteerVehicleFlag;
    private static int chatFlag;
    private static int otherChatFlag;
    private static int entityVelocityFlag;
    private static int otherEntityVelocityFlag;
    private static int blockDigFlag;
    private static int otherBlockDigFlag;
    private static int keepAliveFlag;
    private static int otherKeepAliveFlag;
    private static int entityActionFlag;
    private static int otherEntityActionFlag;
    private static int useEntityAttackFlag;
    private static int otherUseEntityFlag;
    private static int transactionFlag;
    private static int otherTransactionFlag;
    private static int serverPositionFlag;
    private static int otherServerPositionFlag;
    private static int setCreativeSlotFlag;
    private static int otherSetCreativeSlotFlag;
    private static int armAnimationFlag;
    private static int otherArmAnimationFlag;
    private static int serverTransactionFlag;
    private static int otherServerTransactionFlag;
    private static int clientAbilitiesFlag;
    private static int otherClientAbilitiesFlag;
    private static int movementFlag;
    private static int otherMovementFlag;

    static {
        // Results of the checks: the matching packet type gives 1, any other type gives 0
        PacketFilter.explosionFlag = 1;
        PacketFilter.otherExplosionFlag = 0;
        PacketFilter.vehicleMoveFlag = 1;
        PacketFilter.otherVehicleMoveFlag = 0;
        PacketFilter.positionFlag = 1;
        PacketFilter.otherPositionFlag = 0;
        PacketFilter.resourcePackStatusFlag = 1;
        PacketFilter.otherResourcePackFlag = 0;
        PacketFilter.positionClientFlag = 1;
        PacketFilter.otherPositionFlagClient = 0;
        PacketFilter.lookOrPositionLookFlag = 1;
        PacketFilter.otherLookOrPositionLookFlag = 0;
        PacketFilter.lookFlag = 1;
        PacketFilter.otherLookFlag = 0;
        PacketFilter.movementFlag = 1;
        PacketFilter.otherMovementFlag = 0;
        PacketFilter.clientCommandFlag = 1;
        PacketFilter.otherClientCommandFlag = 0;
        PacketFilter.entityActionFlag = 1;
        PacketFilter.otherEntityActionFlag = 0;
        PacketFilter.spectateFlag = 1;
        PacketFilter.otherSpectateFlag = 0;
        PacketFilter.transactionFlag = 1;
        PacketFilter.otherTransactionFlag = 0;
        PacketFilter.serverTransactionFlag = 1;
        PacketFilter.otherServerTransactionFlag = 0;
        PacketFilter.keepAliveFlag = 1;
        PacketFilter.otherKeepAliveFlag = 0;
        PacketFilter.serverKeepAliveFlag = 1;
        PacketFilter.otherServerKeepAliveFlag = 0;
        PacketFilter.setCreativeSlotFlag = 1;
        PacketFilter.otherSetCreativeSlotFlag = 0;
        PacketFilter.settingsFlag = 1;
        PacketFilter.otherSettingsFlag = 0;
        PacketFilter.entityVelocityFlag = 1;
        PacketFilter.otherEntityVelocityFlag = 0;
        PacketFilter.blockDigFlag = 1;
        PacketFilter.otherBlockDigFlag = 0;
        PacketFilter.positionLookFlag = 1;
        PacketFilter.otherPositionLookFlag = 0;
        PacketFilter.heldItemSlotFlag = 1;
        PacketFilter.otherHeldItemSlotFlag = 0;
        PacketFilter.windowClickFlag = 1;
        PacketFilter.otherWindowClickFlag = 0;
        PacketFilter.steerVehicleFlag = 1;
        PacketFilter.otherSteerVehicleFlag = 0;
        PacketFilter.blockPlaceFlag = 1;
        PacketFilter.otherBlockPlaceFlag = 0;
        PacketFilter.useItemFlag = 1;
        PacketFilter.otherUseItemFlag = 0;
        PacketFilter.chatFlag = 1;
        PacketFilter.otherChatFlag = 0;
        PacketFilter.armAnimationFlag = 1;
        PacketFilter.otherArmAnimationFlag = 0;
        PacketFilter.clientAbilitiesFlag = 1;
        PacketFilter.otherClientAbilitiesFlag = 0;
        PacketFilter.serverAbilitiesFlag = 1;
        PacketFilter.otherServerAbilitiesFlag = 0;
        PacketFilter.serverPositionFlag = 1;
        PacketFilter.otherServerPositionFlag = 0;
        // Zero selects the first entity-use-action field; any other value would make
        // isEntityUseAttack read a later field of the USE_ENTITY packet.
        PacketFilter.entityUseIndex = 0;
        PacketFilter.useEntityAttackFlag = 1;
        PacketFilter.otherUseEntityFlag = 0;
    }

    /**
     * The type and timestamp are read eagerly here, so the container must be non-null; a null
     * packet fails at getType before the object exists.
     */
    public PacketFilter(PacketContainer packet) {
        final int state = PacketFilter.state;
        this.packet = packet;
        this.packetType = packet.getType();
        this.timeStamp = System.currentTimeMillis();
        if (state >= 1 && state <= 9) {
            while (true) {
            }
        }
    }

    /**
     * Client-bound BLOCK_PLACE only; returns false while disabled.
     */
    public boolean needsBlockPlace() {
        if (PacketFilter.disabled) {
            return false;
        }
        if (this.packetType == PacketType.Play.Client.BLOCK_PLACE) {
            return blockPlaceFlag != 0;
        }
        return otherBlockPlaceFlag != 0;
    }

    /**
     * Unlike needsBlockPlace, the disabled fallback here is true, so a caller branching on this
     * treats every packet as a server keep-alive while disabled.
     */
    public boolean isServerKeepAlive() {
        if (PacketFilter.disabled) {
            return true;
        }
        final int state = PacketFilter.state;
        if (state >= 1 && state <= 4) {
            while (true) {
            }
        }
        // Play.Server.KEEP_ALIVE is the one the server sends; the client's reply is a different
        // constant, tested in isClientKeepAlive.
        if (this.packetType == PacketType.Play.Server.KEEP_ALIVE) {
            return PacketFilter.serverKeepAliveFlag != 0;
        }
        return PacketFilter.otherServerKeepAliveFlag != 0;
    }

    /**
     * Returns null while disabled, so callers must check for null before reading fields from the
     * result.
     */
    public PacketContainer getPacket() {
        if (!PacketFilter.disabled) {
            return packet;
        }
        return null;
    }

    /**
     * Client RESOURCE_PACK_STATUS; true while disabled.
     */
    public boolean isResourcePackStatus() {
        if (PacketFilter.disabled) {
            return true;
        }
        if (this.packetType == PacketType.Play.Client.RESOURCE_PACK_STATUS) {
            return resourcePackStatusFlag != 0;
        }
        return otherResourcePackFlag != 0;
    }

    /**
     * Only POSITION_LOOK matches; use isLookOrPositionLook to also accept LOOK.
     */
    public boolean isPositionLook() {
        if (PacketFilter.disabled) {
            return false;
        }
        if (this.packetType == PacketType.Play.Client.POSITION_LOOK) {
            return positionLookFlag != 0;
        }
        return PacketFilter.otherPositionLookFlag != 0;
    }

    /**
     * Client SPECTATE; true while disabled.
     */
    public boolean isSpectate() {
        if (PacketFilter.disabled) {
            return true;
        }
        final int state = PacketFilter.state;
        if (state >= 1 && state <= 4) {
            while (true) {
            }
        }
        if (this.packetType == PacketType.Play.Client.SPECTATE) {
            return PacketFilter.spectateFlag != 0;
        }
        return PacketFilter.otherSpectateFlag != 0;
    }

    /**
     * Client WINDOW_CLICK; true while disabled.
     */
    public boolean isWindowClick() {
        if (PacketFilter.disabled) {
            return true;
        }
        final int state = PacketFilter.state;
        if (this.packetType == PacketType.Play.Client.WINDOW_CLICK) {
            return windowClickFlag != 0;
        }
        if (state >= 1 && state <= 4) {
            while (true) {
            }
        }
        return otherWindowClickFlag != 0;
    }

    /**
     * Server-sent ABILITIES; the client-sent variant is a separate constant checked in
     * isClientAbilities.
     */
    public boolean isServerAbilities() {
        if (PacketFilter.disabled) {
            return false;
        }
        final int state = PacketFilter.state;
        if (this.packetType == PacketType.Play.Server.ABILITIES) {
            return PacketFilter.serverAbilitiesFlag != 0;
        }
        if (state >= 1 && state <= 4) {
            while (true) {
            }
        }
        return PacketFilter.otherServerAbilitiesFlag != 0;
    }

    /**
     * Only the rotation-only LOOK packet; POSITION_LOOK gives false here.
     */
    public boolean isLook() {
        if (PacketFilter.disabled) {
            return false;
        }
        if (this.packetType == PacketType.Play.Client.LOOK) {
            return PacketFilter.lookFlag != 0;
        }
        return PacketFilter.otherLookFlag != 0;
    }

    /**
     * Client CLIENT_COMMAND; false while disabled.
     */
    public boolean isClientCommand() {
        if (PacketFilter.disabled) {
            return false;
        }
        if (this.packetType == PacketType.Play.Client.CLIENT_COMMAND) {
            return PacketFilter.clientCommandFlag != 0;
        }
        return PacketFilter.otherClientCommandFlag != 0;
    }

    /**
     * True for LOOK or POSITION_LOOK, the two packets that carry rotation; POSITION alone and
     * FLYING give false.
     */
    public boolean isLookOrPositionLook() {
        if (PacketFilter.disabled) {
            return false;
        }
        if (this.packetType == PacketType.Play.Client.LOOK
                || this.packetType == PacketType.Play.Client.POSITION_LOOK) {
            return lookOrPositionLookFlag != 0;
        }
        return PacketFilter.otherLookOrPositionLookFlag != 0;
    }

    /**
     * Client VEHICLE_MOVE; false while disabled.
     */
    public boolean isVehicleMove() {
        if (PacketFilter.disabled) {
            return false;
        }
        final int state = PacketFilter.state;
        if (state >= 1 && state <= 4) {
            while (true) {
            }
        }
        if (this.packetType == PacketType.Play.Client.VEHICLE_MOVE) {
            return vehicleMoveFlag != 0;
        }
        return otherVehicleMoveFlag != 0;
    }

    /**
     * Client USE_ITEM; false while disabled.
     */
    public boolean isUseItem() {
        if (PacketFilter.disabled) {
            return false;
        }
        if (this.packetType == PacketType.Play.Client.USE_ITEM) {
            return PacketFilter.useItemFlag != 0;
        }
        return PacketFilter.otherUseItemFlag != 0;
    }

    /**
     * Server-sent EXPLOSION; false while disabled.
     */
    public boolean isExplosion() {
        if (PacketFilter.disabled) {
            return false;
        }
        final int state = PacketFilter.state;
        if (this.packetType == PacketType.Play.Server.EXPLOSION) {
            if (state >= 1 && state <= 4) {
                while (true) {
                }
            }
            return PacketFilter.explosionFlag != 0;
        }
        return otherExplosionFlag != 0;
    }

    /**
     * Client HELD_ITEM_SLOT; false while disabled.
     */
    public boolean isHeldItemSlot() {
        if (PacketFilter.disabled) {
            return false;
        }
        if (this.packetType == PacketType.Play.Client.HELD_ITEM_SLOT) {
            return heldItemSlotFlag != 0;
        }
        return otherHeldItemSlotFlag != 0;
    }

    /**
     * Only the position-only POSITION packet; POSITION_LOOK gives false here, while
     * isPositionOrMove accepts both.
     */
    public boolean isPosition() {
        if (PacketFilter.disabled) {
            return false;
        }
        final int state = PacketFilter.state;
        if (this.packetType == PacketType.Play.Client.POSITION) {
            return positionClientFlag != 0;
        }
        if (state >= 1 && state <= 4) {
            while (true) {
            }
        }
        return otherPositionFlagClient != 0;
    }

    /**
     * Null while disabled, so comparisons against a PacketType constant fail rather than throw,
     * but a call such as getPacketType().name() would throw.
     */
    public PacketType getPacketType() {
        if (PacketFilter.disabled) {
            return null;
        }
        return this.packetType;
    }

    /**
     * The test is written as "not SETTINGS" first, but the outcome is the same as the other
     * checks: SETTINGS gives the match result and anything else gives the non-match result.
     */
    public boolean isSettings() {
        if (PacketFilter.disabled) {
            return false;
        }
        if (this.packetType != PacketType.Play.Client.SETTINGS) {
            return otherSettingsFlag != 0;
        }
        return settingsFlag != 0;
    }

    /**
     * True for POSITION or POSITION_LOOK, the packets that carry coordinates; LOOK and FLYING give
     * false. While disabled it returns true.
     */
    public boolean isPositionOrMove() {
        if (PacketFilter.disabled) {
            return true;
        }
        final int state = PacketFilter.state;
        if (state >= 1 && state <= 6) {
            while (true) {
            }
        }
        if (this.packetType == PacketType.Play.Client.POSITION
                || this.packetType == PacketType.Play.Client.POSITION_LOOK) {
            return PacketFilter.positionFlag != 0;
        }
        return PacketFilter.otherPositionFlag != 0;
    }

    /**
     * While disabled this returns a fixed constant rather than the stored time. For two wrappers
     * read in that mode, a difference such as b.getTimeStamp() - a.getTimeStamp() therefore comes
     * out as 0.
     */
    public long getTimeStamp() {
        if (PacketFilter.disabled) {
            return 8871577715394257734L;
        }
        return timeStamp;
    }

    /**
     * The comparison is inverted like isSettings: non-STEER_VEHICLE gives the non-match result.
     * Returns true while disabled.
     */
    public boolean isSteerVehicle() {
        if (PacketFilter.disabled) {
            return true;
        }
        if (this.packetType != PacketType.Play.Client.STEER_VEHICLE) {
            return PacketFilter.otherSteerVehicleFlag != 0;
        }
        return PacketFilter.steerVehicleFlag != 0;
    }

    /**
     * Client CHAT; false while disabled.
     */
    public boolean isChat() {
        if (PacketFilter.disabled) {
            return false;
        }
        final int state = PacketFilter.state;
        if (this.packetType == PacketType.Play.Client.CHAT) {
            return PacketFilter.chatFlag != 0;
        }
        if (state >= 1 && state <= 4) {
            while (true) {
            }
        }
        return otherChatFlag != 0;
    }

    /**
     * Server-sent ENTITY_VELOCITY; false while disabled.
     */
    public boolean isEntityVelocity() {
        if (PacketFilter.disabled) {
            return false;
        }
        final int state = PacketFilter.state;
        if (state >= 1 && state <= 4) {
            while (true) {
            }
        }
        if (this.packetType == PacketType.Play.Server.ENTITY_VELOCITY) {
            return PacketFilter.entityVelocityFlag != 0;
        }
        return PacketFilter.otherEntityVelocityFlag != 0;
    }

    /**
     * Client BLOCK_DIG; true while disabled.
     */
    public boolean isBlockDig() {
        if (PacketFilter.disabled) {
            return true;
        }
        if (this.packetType == PacketType.Play.Client.BLOCK_DIG) {
            return blockDigFlag != 0;
        }
        return otherBlockDigFlag != 0;
    }

    /**
     * Client-sent KEEP_ALIVE, the counterpart of isServerKeepAlive; true while disabled.
     */
    public boolean isClientKeepAlive() {
        if (PacketFilter.disabled) {
            return true;
        }
        if (this.packetType == PacketType.Play.Client.KEEP_ALIVE) {
            return keepAliveFlag != 0;
        }
        return otherKeepAliveFlag != 0;
    }

    /**
     * Client ENTITY_ACTION; true while disabled.
     */
    public boolean isEntityAction() {
        if (PacketFilter.disabled) {
            return true;
        }
        if (this.packetType == PacketType.Play.Client.ENTITY_ACTION) {
            return entityActionFlag != 0;
        }
        return otherEntityActionFlag != 0;
    }

    /**
     * A USE_ENTITY packet counts only if its action is ATTACK. INTERACT or INTERACT_AT actions
     * fall through to the non-match result, so they give false, whereas isUseEntity accepts any
     * action.
     */
    public boolean isEntityUseAttack() {
        if (PacketFilter.disabled) {
            return true;
        }
        final int state = PacketFilter.state;
        if (this.packetType == PacketType.Play.Client.USE_ENTITY) {
            // The action structure is read only after the type matches, so packets of other types
            // never have this field looked up.
            final StructureModifier<EnumWrappers.EntityUseAction> entityUseActions = this.packet.getEntityUseActions();
            // Reads the action at entityUseIndex, which is 0 as set by the initializer; enum
            // constants are compared by reference.
            if (entityUseActions.read(entityUseIndex) == EnumWrappers.EntityUseAction.ATTACK) {
                if (state >= 1 && state <= 6) {
                    while (true) {
                    }
                }
                return useEntityAttackFlag != 0;
            }
        }
        return otherUseEntityFlag != 0;
    }

    public boolean isTransaction() {
        if (PacketFilter.disabled) {
            return true;
        }
        if (this.packetType == PacketType.Play.Client.TRANSACTION) {
            return transactionFlag != 0;
        }
        return otherTransactionFlag != 0;
    }

    /**
     * The POSITION packet the server sends, not the client's POSITION tested in isPosition; true
     * while disabled.
     */
    public boolean isPositionServer() {
        if (PacketFilter.disabled) {
            return true;
        }
        if (this.packetType == PacketType.Play.Server.POSITION) {
            return PacketFilter.serverPositionFlag != 0;
        }
        return PacketFilter.otherServerPositionFlag != 0;
    }

    /**
     * Client SET_CREATIVE_SLOT; false while disabled.
     */
    public boolean isSetCreativeSlot() {
        if (PacketFilter.disabled) {
            return false;
        }
        if (this.packetType == PacketType.Play.Client.SET_CREATIVE_SLOT) {
            return setCreativeSlotFlag != 0;
        }
        return otherSetCreativeSlotFlag != 0;
    }

    /**
     * Client ARM_ANIMATION; false while disabled.
     */
    public boolean isArmAnimation() {
        if (PacketFilter.disabled) {
            return false;
        }
        if (this.packetType == PacketType.Play.Client.ARM_ANIMATION) {
            return PacketFilter.armAnimationFlag != 0;
        }
        return PacketFilter.otherArmAnimationFlag != 0;
    }

    /**
     * Server-sent TRANSACTION, distinct from the client TRANSACTION in isTransaction; true while
     * disabled.
     */
    public boolean isServerTransaction() {
        if (PacketFilter.disabled) {
            return true;
        }
        final int state = PacketFilter.state;
        if (this.packetType == PacketType.Play.Server.TRANSACTION) {
            if (state >= 1 && state <= 4) {
                while (true) {
                }
            }
            return PacketFilter.serverTransactionFlag != 0;
        }
        return PacketFilter.otherServerTransactionFlag != 0;
    }

    /**
     * Client-sent ABILITIES; false while disabled.
     */
    public boolean isClientAbilities() {
        if (PacketFilter.disabled) {
            return false;
        }
        if (this.packetType == PacketType.Play.Client.ABILITIES) {
            return clientAbilitiesFlag != 0;
        }
        return otherClientAbilitiesFlag != 0;
    }

    /**
     * Any of the four client movement packets (FLYING, POSITION, POSITION_LOOK, LOOK) matches.
     * While disabled it returns true, which also makes isOnGround and isInAir go on to read the
     * packet.
     */
    public boolean isMovementPacket() {
        if (PacketFilter.disabled) {
            return true;
        }
        if (this.packetType == PacketType.Play.Client.FLYING
                || this.packetType == PacketType.Play.Client.POSITION
                || this.packetType == PacketType.Play.Client.POSITION_LOOK
                || this.packetType == PacketType.Play.Client.LOOK) {
            return PacketFilter.movementFlag != 0;
        }
        return PacketFilter.otherMovementFlag != 0;
    }

    /** Any USE_ENTITY packet, whatever its action (attack, interact, interact-at). */
    public boolean isUseEntity() {
        // This check ignores the disabled switch and reads the cached type directly, so it answers
        // the same whether or not disabled is set.
        return this.packetType == PacketType.Play.Client.USE_ENTITY;
    }

    /** A movement packet (FLYING, POSITION, POSITION_LOOK, LOOK) whose on-ground flag is set. */
    public boolean isOnGround() {
        // The && short-circuits, so the boolean field is read only for movement packets.
        // Boolean.TRUE.equals turns a null read into false rather than throwing on unboxing.
        return isMovementPacket() && Boolean.TRUE.equals(this.packet.getBooleans().read(0));
    }

    /** A movement packet whose on-ground flag is clear. */
    public boolean isInAir() {
        // This is not the exact opposite of isOnGround: for a non-movement packet both return
        // false. A null on-ground read counts as in air here.
        return isMovementPacket() && !Boolean.TRUE.equals(this.packet.getBooleans().read(0));
    }
}
