/*
 * Inspects each block-dig packet from a survival player and raises a flag when a configured block
 * type is broken while the player's line of sight ends on a different solid block. Packets from
 * high-ping or lagging players, dig statuses other than the finish status, and unlisted block
 * types are dropped early. The flag is raised only when that seen block is of another type and
 * turns up in the nearby-block list of the broken block before the scan stops.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import com.comphenix.protocol.wrappers.EnumWrappers;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.nik.alice.wrappers.WrapperPlayClientBlockDig;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class MiningLogger extends Check {
    /**
     * Six strings built once by initMessages: index 0 goes to the superclass, 1 is the
     * description, 2 and 3 are name substrings tested in tick, and 4 and 5 frame the flag text.
     */
    private static String[] messages;
    /**
     * When true, tick ignores every packet and getDescription returns null.
     */
    public static boolean disabled;

    static {
        initMessages();
    }

    public MiningLogger(CheckContext uc) {
        super(uc, Category.BLOCK_DIG, messages[0], Priority.WORLD);
    }

    @Override
    public String getDescription() {
        return disabled ?
                null : messages[1];
    }

    private static void initMessages() {
        if (!disabled) {
            String[] strArr = new String[6];
            strArr[0] = MicrometerMetricsTracker$h5.UL("",
                    (2128404758 >>> 173 | 2128404758 << -173) & ~0);
            strArr[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1269076472));
            strArr[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-432944298));
            strArr[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1637078042));
            strArr[4] = MicrometerMetricsTracker$h5.UL("",
                    (1296387952 >>> 82 | 1296387952 << -82) & ~0);
            strArr[5] = MicrometerMetricsTracker$h5.UL("",
                    (-2083992191 >>> 62 | -2083992191 << -62) & ~0);
            messages = strArr;
        }
    }

    @Override
    public void tick(PacketFilter dh) {
        if (disabled) {
            return;
        }
        if (!dh.isBlockDig()) {
            return;
        }
        CheckData2 data = context.getListener();
        if (data.getPing() > 850 || data.isLagging(1)) {
            return;
        }
        WrapperPlayClientBlockDig dig = new WrapperPlayClientBlockDig(dh.getPacket());
        // Only the finish-breaking status counts, so start and abort packets are ignored.
        if (dig.getStatus() != EnumWrappers.PlayerDigType.STOP_DESTROY_BLOCK) {
            return;
        }
        Player player = context.getPlayer();
        if (player.getGameMode() != GameMode.SURVIVAL) {
            return;
        }
        Block block = BlockUtils.getBlock(dig.getLocation().toLocation(player.getWorld()));
        if (block == null) {
            return;
        }
        Material type = block.getType();
        String typeName = type.toString();
        if (!Config.BLOCKS.getStringList().contains(typeName)) {
            return;
        }
        // A null set makes only air transparent, so the view ray stops at the first non-air block,
        // up to 6 blocks away.
        Block targetBlock = player.getTargetBlock((Set<Material>) null, 6);
        Material targetType = targetBlock.getType();
        // Only a broken block that differs from the solid block the player is looking at is of interest
        if (targetBlock == block || !targetType.isSolid()) {
            return;
        }
        // Non-occluding blocks pass only if their type name contains messages[2].
        if (!targetType.isOccluding() && !targetType.toString().contains(messages[2])) {
            return;
        }
        boolean flagged = false;
        int sameTypeCount = 0;
        boolean nameMatches = typeName.contains(messages[3]);
        // When both types match, the scan is skipped and nothing is flagged.
        if (targetType != type) {
            Location location = block.getLocation();
            List nearby = BlockUtils.getNearbyBlocks(location);
            Iterator iterator = nearby.iterator();
            while (iterator.hasNext()) {
                Block nearbyBlock = (Block) iterator.next();
                if (nearbyBlock.getType() == type) {
                    sameTypeCount++;
                }
                // Unless the broken type's name contains messages[3], the first same-type
                // neighbour ends the scan, so a target listed after it is never reached. Example:
                // list [stone, ore, target] with ore as the broken type stops at index 1 with no
                // flag.
                if (sameTypeCount > 0 && !nameMatches) {
                    break;
                }
                if (targetBlock.equals(nearbyBlock)) {
                    flagged = true;
                    break;
                }
            }
        }
        if (flagged) {
            // The text is messages[4], the broken type, messages[5], then the target type.
            flag(messages[4] + typeName + messages[5] + targetType);
        }
    }
}
