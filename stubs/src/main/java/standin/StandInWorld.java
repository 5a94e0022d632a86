// Stand-in server: the host's part that loads and runs a plug-in (not part of the Bukkit API).
package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;

/** A flat world: STONE below y=4, AIR from y=4 up, except the blocks set one by one. */
final class StandInWorld implements World {
    static final int GROUND = 4;
    private static final int TOP = 255;

    private record Pos(int x, int y, int z) {
    }

    private final String name;
    private final Map<Pos, Material> changed = new ConcurrentHashMap<>();

    StandInWorld(String name) {
        this.name = name;
    }

    Material typeAt(int x, int y, int z) {
        Material m = changed.get(new Pos(x, y, z));
        return m != null ? m : y < GROUND ? Material.STONE : Material.AIR;
    }

    void setType(int x, int y, int z, Material type) {
        changed.put(new Pos(x, y, z), type);
    }

    StandInBlock blockAt(int x, int y, int z) {
        return new StandInBlock(this, x, y, z);
    }

    StandInBlock blockAt(double x, double y, double z) {
        return blockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    Location spawnLocation() {
        return new Location(this, 0.5, GROUND, 0.5, 0.0F, 0.0F);
    }

    /** Whether feet at this height stand on a solid block: the height is whole and the block under it solid. */
    boolean standsOn(double x, double y, double z) {
        double whole = Math.rint(y);
        return Math.abs(y - whole) < 1.0E-3 && typeAt((int) Math.floor(x), (int) whole - 1, (int) Math.floor(z)).isSolid();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Block getBlockAt(Location location) {
        return blockAt(location.getX(), location.getY(), location.getZ());
    }

    @Override
    public Block getHighestBlockAt(Location location) {
        int x = (int) Math.floor(location.getX());
        int z = (int) Math.floor(location.getZ());
        for (int y = TOP; y > 0; y--) {
            if (typeAt(x, y, z) != Material.AIR) {
                return blockAt(x, y, z);
            }
        }
        return blockAt(x, 0, z);
    }

    @Override
    public <T> void playEffect(Location location, Effect effect, T data) {
        StandInServer.out("[" + name + "] effect " + effect + " at " + StandInPlayer.xyz(location) + (data == null ? "" : " (" + data + ")"));
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        StandInServer.out("[" + name + "] sound " + sound + " at " + StandInPlayer.xyz(location) + " volume " + volume + " pitch " + pitch);
    }
}
