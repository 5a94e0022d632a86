// Stand-in server: the host's part that loads and runs a plug-in (not part of the Bukkit API).
package standin;

import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.ItemStack;

/** One block position of the stand-in world; its type is read from the world each time. */
final class StandInBlock implements Block {
    private final StandInWorld world;
    private final int x;
    private final int y;
    private final int z;

    StandInBlock(StandInWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    int x() {
        return x;
    }

    int z() {
        return z;
    }

    void setType(Material type) {
        world.setType(x, y, z, type);
    }

    @Override
    public Material getType() {
        return world.typeAt(x, y, z);
    }

    @Override
    public BlockData getBlockData() {
        return new BlockData() {
            @Override
            public String toString() {
                return "BlockData{" + getType() + "}";
            }
        };
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z, 0.0F, 0.0F);
    }

    /** The block itself as one item, unless it is air or unbreakable. */
    @Override
    public Collection<ItemStack> getDrops(ItemStack tool) {
        Material type = getType();
        return type == Material.AIR || type.getHardness() < 0 ? List.of() : List.of(new ItemStack(type, 1));
    }

    @Override
    public boolean isEmpty() {
        return getType() == Material.AIR;
    }

    @Override
    public Block getRelative(BlockFace face) {
        return world.blockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }

    @Override
    public BlockFace getFace(Block block) {
        for (BlockFace face : BlockFace.values()) {
            if (getRelative(face).equals(block)) {
                return face;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StandInBlock b && b.world == world && b.x == x && b.y == y && b.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return getType() + "@" + x + "," + y + "," + z;
    }
}
