/*
 * Estimates a player's allowed horizontal speed for a movement check, in two variants: one on the
 * ground and one in the air. Each variant adds four terms: the player's walk speed above a floor,
 * the movement speed attribute above a floor, a level read from the context's movement tracker,
 * and a fixed bonus. All tuning values live in private static fields that the static initializer
 * fills once at class load, so both methods depend on that initializer having run.
 */
package me.nik.alice;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Player;

public final class FallCalculator {

    public static final float verticalDrag = 0.91f;
    public static final double horizontalDrag = 0.9800000190734863;
    public static final double jumpPower = 0.41999998688697815;
    public static final double stepEpsilon = 0.015625; // 1/64
    public static final double groundFriction = 0.800000011920929;

    private static final float swimFactor = 0.2867f;
    private static final float sprintFactor = 0.3570f;

    /** when set, both speed methods return 0 */
    public static boolean halted;
    /** any value from 1 to 7 makes the speed methods never return */
    public static int flowState;
    /** when set, the attribute based speed path throws a NullPointerException */
    public static boolean faulted;

    /**
     * These tuning fields are private and written only by the static initializer, then read by the
     * two speed methods.
     */
    private static float walkSpeedFactor;
    private static float bonusSpeed;
    private static float stepFactor;
    private static float stepBonus;
    /**
     * Key passed to the tracker state's getLevel on the ground path; inputKey has the same role on
     * the air path.
     */
    private static long walkInputKey;
    private static long inputKey;
    private static float groundSpeedFactor;
    private static float airSpeedFactor;
    private static double groundSpeedFloor;
    private static double airSpeedFloor;
    private static double groundSpeedOffset;
    private static double airSpeedOffset;
    private static float inputFactor;
    private static float baseWalkSpeed;
    private static float baseWalkFactor;
    private static float baseWalkOffset;
    private static float walkSpeedFloor;
    private static float walkSpeedOffset;

    /**
     * Sums four ground-speed terms, each taken from player state or the movement tracker and
     * scaled by its own factor.
     */
    public static float getGroundMovementSpeed(CheckContext context) {
        if (halted) {
            return 0f;
        }
        int state = flowState;
        if (state >= 1 && state <= 7) {
            // these states spin forever
            while (true) {
            }
        }
        boolean fail = faulted;
        Player player = context.getPlayer();
        // Math.max clamps the walk speed to at least baseWalkSpeed, so this term is never negative
        // unless baseWalkFactor is. For example, a walk speed equal to the floor contributes zero.
        float baseSpeed = (Math.max(baseWalkSpeed, player.getWalkSpeed()) - baseWalkOffset) * baseWalkFactor;
        float v;
        if (ServerState.isModern()) {
            // The cast applies to the double difference only, so that difference is narrowed to
            // float before it is multiplied by the float factor.
            v = (float) (Math.max(groundSpeedFloor, player.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).getValue()) - groundSpeedOffset) * groundSpeedFactor;
            if (fail) {
                throw new NullPointerException();
            }
        } else {
            // On servers without attribute support, the attribute term drops out and the other
            // three terms remain.
            v = 0f;
        }
        // The tracked level for walkInputKey is scaled by inputFactor; a level of zero leaves only
        // the bonus and the two player terms.
        float baseNorm = v, speedNorm = context.getMovementTracker().getState().getSpeedAmplifier(walkInputKey) * inputFactor;
        return speedNorm + bonusSpeed + baseSpeed + baseNorm;
    }

    /**
     * Mirrors the ground method but uses the air tuning fields and inputKey with stepFactor and
     * stepBonus. Here the walk speed term is computed before the flowState check, not after it.
     */
    public static float getAirMovementSpeed(CheckContext context) {
        if (halted) {
            return 0f;
        }
        int state = flowState;
        boolean fail = faulted;
        Player player = context.getPlayer();
        float baseSpeed = (Math.max(walkSpeedFloor, player.getWalkSpeed()) - walkSpeedOffset) * walkSpeedFactor;
        if (state >= 1 && state <= 7) {
            // these states spin forever
            while (true) {
            }
        }
        float baseNorm;
        if (ServerState.isModern()) {
            AttributeInstance movementSpeed = player.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED);
            // As on the ground path, the attribute excess over airSpeedFloor is clamped at zero
            // before being narrowed and scaled.
            baseNorm = (float) (Math.max(airSpeedFloor, movementSpeed.getValue()) - airSpeedOffset) * airSpeedFactor;
            if (fail) {
                throw new NullPointerException();
            }
        } else {
            baseNorm = 0f;
        }
        var movementTracker = context.getMovementTracker();
        float speedNorm = movementTracker.getState().getSpeedAmplifier(inputKey) * stepFactor;
        return speedNorm + stepBonus + baseSpeed + baseNorm;
    }

    static {
        // Runs at class load, before any caller can write halted, so every tuning field is set
        // before either speed method reads it.
        if (!halted) {
            baseWalkSpeed = Float.intBitsToFloat(0x3E4CCCCD);
            baseWalkOffset = Float.intBitsToFloat(0x3E4CCCCD);
            baseWalkFactor = Float.intBitsToFloat(0x3FCCCCCD);
            groundSpeedFloor = Double.longBitsToDouble(0x3FC0A3D720000000L);
            groundSpeedOffset = Double.longBitsToDouble(0x3FC0A3D720000000L);
            groundSpeedFactor = Float.intBitsToFloat(0x3FBD2CCD);
            walkInputKey = 2500L;
            inputFactor = Float.intBitsToFloat(0x3D7DF3B6);
            bonusSpeed = Float.intBitsToFloat(0x3E92CA58);
            walkSpeedFloor = Float.intBitsToFloat(0x3E4CCCCD);
            walkSpeedOffset = Float.intBitsToFloat(0x3E4CCCCD);
            walkSpeedFactor = Float.intBitsToFloat(0x3FCCCCCD);
            airSpeedFloor = Double.longBitsToDouble(0x3FC0A3D720000000L);
            airSpeedOffset = Double.longBitsToDouble(0x3FC0A3D720000000L);
            airSpeedFactor = Float.intBitsToFloat(0x3FCCCCCD);
            inputKey = 2500L;
            stepFactor = Float.intBitsToFloat(0x3DA1CAC1);
            stepBonus = Float.intBitsToFloat(0x3EB6C8B4);
        }
    }

    /**
     * The private constructor keeps the class from being instantiated; its members are used only
     * statically.
     */
    private FallCalculator() {
        int state = flowState;
        if (state >= 1 && state <= 3) {
            // these states spin forever
            while (true) {
            }
        }
    }

}
