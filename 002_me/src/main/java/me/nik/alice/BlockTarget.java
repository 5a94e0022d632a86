/*
 * Holds a copied offset vector, a block, a block face, an entity and a distance, with chainable
 * setters and getters. Equality and hashing use the vector, block, face and entity but never the
 * distance, so two targets that differ only by distance are equal and hash alike. Three public
 * static fields are shared by every instance: stopped makes each method return a fixed value,
 * flagged makes hashCode reject null parts, and phase is read at the start of most methods. The
 * static initializer sets the index and key fields, then calls initStrings to fill the five text
 * pieces that toString places between the fields.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.Objects;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public class BlockTarget {

    /**
     * Shared by every instance and copied into a local at the start of most methods, including the
     * constructor.
     */
    public static int phase;
    /**
     * Only hashCode reads this; when set, a null block, face or entity makes hashCode throw
     * NullPointerException instead of using the zero fallback.
     */
    public static boolean flagged;
    /**
     * When set, each method returns at once with a fixed value: true from equals, a constant from
     * hashCode, null from toString, the getters and the setters, and 0.0 from getDistance. The
     * setters then change nothing, and initStrings returns without filling strings.
     */
    public static boolean stopped;
    private Vector offset;
    private Block block;
    private BlockFace face;
    private Entity entity;
    private double distance;
    private static int strIndexA;
    private static int strIndexD;
    private static int strIndexE;
    private static int strIndexH;
    private static int strIndexFive;
    private static int strIndexB;
    private static int stringCount;
    private static int strIndexF;
    private static int strIndexZ;
    private static int stringKey0;
    private static int strIndexG;
    private static int strIndexC;
    private static int stringKey1;
    private static int stringKey2;
    private static int stringKey3;
    private static int stringKey4;
    /**
     * Holds five pieces in slots 0 to 4. toString reads them through strIndexA, D, E, H and Five,
     * which the static block sets to 0, 1, 2, 3 and 4, the same slots initStrings fills.
     */
    private static String[] strings;
    /**
     * Each Result field becomes equals' answer through a != 0 test. identityResult is 1, the
     * mismatch fields are 0, and notInstanceResult keeps the default 0, so equals is true for the
     * same object and false on the first difference.
     */
    private static int faceMismatchResult;
    private static int identityResult;
    private static int notInstanceResult;
    private static int vectorMismatchResult;
    private static int blockMismatchResult;
    /**
     * hashCode starts from hashBase 1 and multiplies by 31 before adding each part. The null
     * fallbacks are never set in the static block, so they keep the default 0.
     */
    private static int hashSeedOffset;
    private static int hashBase;
    private static int blockHashFactor;
    private static int nullBlockHash;
    private static int offsetHashFactor;
    private static int nullFaceHash;
    private static int faceHashFactor;
    private static int nullEntityHash;

    @Override
    public boolean equals(Object o) {
        if (stopped) {
            return true;
        }
        int current = phase;
        if (this == o) return identityResult != 0;
        if (!(o instanceof BlockTarget)) return notInstanceResult != 0;
        BlockTarget that = (BlockTarget) o;

        // Checks run in the order offset, block, face, entity, and the first difference decides.
        // offset.equals is called directly, so a null offset throws here, while the other fields
        // go through Objects.equals and accept null on both sides.
        if (!offset.equals(that.offset)) {
            return vectorMismatchResult  != 0;
        }
        if (!Objects.equals(this.block, that.block)) {
            return blockMismatchResult != 0;
        }
        if (!Objects.equals(face, that.face)) {
            return faceMismatchResult != 0;
        }
        if (current >= 1 && current <= 22) {
            // never returns for these phase values
            while (true) {
            }
        }
        // Distance is not compared, which matches hashCode leaving it out.
        return Objects.equals(entity, that.entity);
    }

    @Override
    public int hashCode() {
        if (stopped) {
            return 1037991111;
        }
        int current = phase;
        boolean strict = flagged;
        if (current >= 1 && current <= 3) {
            // never returns for these phase values
            while (true) {
            }
        }
        int result = hashBase;
        // For example, with offset hash 5, block hash 7, a null face, entity hash 2 and flagged
        // unset, result goes 1, then 36, 1123, 34813 and finally 1079205. Large values wrap
        // silently in int arithmetic.
        result = (result * hashSeedOffset) + offset.hashCode();
        if (block == null && strict) {
            throw new NullPointerException();
        }
        result = result * blockHashFactor + (block != null ? Objects.hashCode(block) : nullBlockHash);
        if (face == null && strict) {
            throw new NullPointerException();
        }
        result = result * offsetHashFactor + (face != null ? Objects.hashCode(face) : nullFaceHash);
        if (entity == null && strict) {
            throw new NullPointerException();
        }
        result = result * faceHashFactor + (entity != null ? entity.hashCode() : nullEntityHash);
        return result;
    }

    @Override
    public String toString() {
        if (stopped) {
            return null;
        }
        int current = phase;
        if (current == 1 || current == 2) {
            // never returns for these phase values
            while (true) {
            }
        }
        // Output alternates the five pieces with offset, block, face and entity in that order. A
        // null field prints as "null" through StringBuilder.append, and distance is not shown.
        StringBuilder builder = new StringBuilder(strings[strIndexA]);
        builder.append(offset);
        builder.append(strings[strIndexD]);
        builder.append(block);
        builder.append(strings[strIndexE]);
        builder.append(face);
        builder.append(strings[strIndexH]);
        builder.append(entity);
        builder.append(strings[strIndexFive]);
        return builder.toString();
    }

    public Vector getOffset() {
        if (stopped) {
            return null;
        } else {
            // Returns a copy, so a caller cannot change the stored vector through it.
            return offset.clone();
        }
    }

    public Block getBlock() {
        if (stopped) {
            return null;
        } else {
            return block;
        }
    }

    public BlockFace getFace() {
        if (stopped) {
            return null;
        } else {
            return face;
        }
    }

    public Entity getEntity() {
        if (stopped) {
            return null;
        } else {
            return entity;
        }
    }

    public double getDistance() {
        if (stopped) {
            return 0.0D;
        } else {
            return distance;
        }
    }

    /**
     * The vector must be non-null because it is cloned. Offset, block and face are assigned before
     * the phase check, and entity and distance after it.
     */
    public BlockTarget(Vector vector, Block block, BlockFace face, Entity entity, double distance) {
        int current = phase;
        this.offset = vector.clone();
        this.block = block;
        this.face = face;
        if (current >= 1 && current <= 13) {
            // never returns for these phase values
            while (true) {
            }
        }
        this.entity = entity;
        this.distance = distance;
    }

    /**
     * Setters return this so calls can be chained, and return null when stopped. This one keeps
     * the caller's vector itself, so later changes to that vector show up in this target, unlike
     * the copy the constructor makes.
     */
    public BlockTarget setOffset(Vector offset) {
        if (stopped) {
            return null;
        }
        int current = phase;
        this.offset = offset;
        if (current >= 1 && current <= 3) {
            // never returns for these phase values
            while (true) {
            }
        }
        return this;
    }

    public BlockTarget setBlock(Block block) {
        if (stopped) {
            return null;
        }
        int current = phase;
        if (current >= 1 && current <= 3) {
            // never returns for these phase values
            while (true) {
            }
        }
        this.block = block;
        return this;
    }

    public BlockTarget setFace(BlockFace face) {
        if (stopped) {
            return null;
        }
        this.face = face;
        return this;
    }

    public BlockTarget setEntity(Entity entity) {
        if (stopped) {
            return null;
        }
        int current = phase;
        this.entity = entity;
        if (current >= 1 && current <= 3) {
            // never returns for these phase values
            while (true) {
            }
        }
        return this;
    }

    public BlockTarget setDistance(double distance) {
        if (stopped) {
            return null;
        }
        int current = phase;
        this.distance = distance;
        if (current >= 1 && current <= 3) {
            // never returns for these phase values
            while (true) {
            }
        }
        return this;
    }

    /**
     * Leaves every field at its default, so offset is null and must be set with setOffset before
     * equals or hashCode are called.
     */
    public BlockTarget() {
    }

    static {
        // All of these must be set before initStrings runs, because it reads stringCount, the slot
        // indices and the keys; called earlier, it would find them all still 0.
        hashSeedOffset = 0x1F;
        hashBase = 0x1;
        blockHashFactor = 0x1F;
        offsetHashFactor = 0x1F;
        faceHashFactor = 0x1F;
        identityResult = 0x1;
        vectorMismatchResult = 0;
        blockMismatchResult = 0;
        faceMismatchResult = 0x0;
        strIndexA = 0x0;
        strIndexD = 0x1;
        strIndexE = 0x2;
        strIndexH = 0x3;
        strIndexFive = 0x4;
        strIndexB = 0x3;
        stringCount = 0x5;
        strIndexF = 0x4;
        strIndexZ = 0x0;
        // Each key comes from a literal by a bit reversal or rotation. Rotating by 193 acts as
        // rotating by 1, since Java uses only the low five bits of the distance.
        stringKey0 = Integer.reverse(-18983535);
        strIndexG = 0x1;
        stringKey1 = Integer.rotateRight(-1195163491, 4);
        strIndexC = 0x2;
        stringKey2 = Integer.rotateRight(1927337681, 193);
        stringKey3 = Integer.reverse(-1912667061);
        stringKey4 = Integer.rotateRight(-651719503, 16);
        initStrings();
    }

    /**
     * Runs once, from the static block. When stopped is set it returns early and strings stays
     * null.
     */
    private static void initStrings() {
        if (stopped) {
            return;
        }
        int current = phase;
        if (current >= 1 && current <= 3) {
            // never returns for these phase values
            while (true) {
            }
        }
        // decodes the text pieces used by toString
        strings = new String[stringCount];
        // Each slot is produced by MicrometerMetricsTracker$h5.UL from its own key. Slot indices
        // Z, G, C, B and F are 0, 1, 2, 3 and 4, so every slot is filled exactly once.
        strings[strIndexZ] = MicrometerMetricsTracker$h5.UL("", stringKey0);
        strings[strIndexG] = MicrometerMetricsTracker$h5.UL("", stringKey1);
        strings[strIndexC] = MicrometerMetricsTracker$h5.UL("", stringKey2);
        strings[strIndexB] = MicrometerMetricsTracker$h5.UL("", stringKey3);
        strings[strIndexF] = MicrometerMetricsTracker$h5.UL("", stringKey4);
    }
}
