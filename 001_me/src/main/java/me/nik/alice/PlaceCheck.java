/*
 * Flags a block placement when the clicked face of the supporting block cannot be reached from the
 * player's eyes. handle runs a chain of early returns (event type, version level, two exemption
 * queries, a minimum move-check tick count, and solid or occluding materials) before the geometric
 * test. The check's name, description and message parts come from a static table filled once at
 * class load.
 */
package me.nik.alice;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlaceCheck extends EventHandler2
{
    private static final int nameIndex = 0;
    private static final int prefixIndex = 1;
    private static final int separatorIndex = 2;
    private static final int descIndex = 3;
    private static final int stringCount = 4;
    private static final int minLevel = 5;
    private static final int minCount = 20;

    /**
     * Filled by the static initializer before any constructor runs, which matters because the
     * constructor reads the name entry in its super call.
     */
    private static String[] strings;

    static {
        initStrings();
    }

    private static void initStrings() {
        final String[] array = new String[stringCount];
        array[nameIndex] = StringDecoder.decode("", Integer.rotateRight(2112854574, 91));
        array[prefixIndex] = StringDecoder.decode("", Integer.rotateRight(-1365927790, 226));
        array[separatorIndex] = StringDecoder.decode("", Integer.reverse(1564462853));
        array[descIndex] = StringDecoder.decode("", Integer.rotateRight(1570551058, 3));
        PlaceCheck.strings = array;
    }

    @Override
    public void handle(final Event event) {
        if (!(event instanceof BlockPlaceEvent)) {
            return;
        }
        // Placements from clients below version level 5 are not checked.
        if (context.getState().getVersionLevel() < PlaceCheck.minLevel) {
            return;
        }
        if (Alice.getInstance().getExemptions().isExempt(context.getPlayer())) {
            return;
        }
        if (Alice.getInstance().getExemptions().shouldCheck(context.getPlayer())) {
            return;
        }
        // Skips until the move check has counted at least 20 ticks.
        if (context.getMoveCheck().getTicks() < PlaceCheck.minCount) {
            return;
        }
        final BlockPlaceEvent blockPlaceEvent = (BlockPlaceEvent)event;
        final Block blockPlaced = blockPlaceEvent.getBlockPlaced();
        if (!blockPlaced.getType().isSolid()) {
            return;
        }
        final Block blockAgainst = blockPlaceEvent.getBlockAgainst();
        final Material againstType = blockAgainst.getType();
        if (!againstType.isOccluding()) {
            return;
        }
        if (!againstType.isSolid()) {
            return;
        }
        final Player player = blockPlaceEvent.getPlayer();
        // getFace points from the placed block toward the block it was placed against, so its
        // opposite is the face of that block that was clicked.
        final BlockFace face = blockPlaced.getFace(blockAgainst).getOppositeFace();
        final Location faceLocation = ServerHelper.offsetFrom(face, blockPlaced.getLocation());
        // The clicked face has to be reachable from the player's eyes
        if (!ServerHelper.isOpenBetween(faceLocation, player.getEyeLocation(), face)) {
            // The message joins the prefix, the face name, the separator and the supporting
            // material, such as prefix + "UP" + separator + "STONE".
            flag(PlaceCheck.strings[PlaceCheck.prefixIndex] + face.name() + PlaceCheck.strings[PlaceCheck.separatorIndex] + againstType);
        }
    }
    
    @Override
    public String getDescription() {
        return PlaceCheck.strings[PlaceCheck.descIndex];
    }
    
    /**
     * Registers under the world category with normal priority.
     */
    public PlaceCheck(final CheckContext checkContext) {
        super(checkContext, Category.WORLD, PlaceCheck.strings[PlaceCheck.nameIndex], Priority.NORMAL);
    }
}
