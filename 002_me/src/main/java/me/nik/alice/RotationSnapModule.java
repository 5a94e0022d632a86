/*
 * Checks rotation packets to see whether the player's yaw and pitch line up with a grid whose size
 * is derived from the gain reported by the player's Bounds object. tick filters out packets first,
 * then computes gridSize and runs up to five tests in a fixed order, and each later test runs only
 * while no earlier one has recorded a result in issueDetected. The outcome drives the violation
 * buffer inherited from Check: it is lowered on clean packets and raised on flagged ones, and flag
 * is called once it passes a limit. stringTable is built once by the static block and is read by
 * the constructor, by the debug calls and by getDescription, so it must exist before any instance
 * is made.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.fastmath.FastMath;

public class RotationSnapModule extends Check {

    public RotationSnapModule(CheckContext unnamedPlayer) {

        // This reads stringTable during construction, which relies on the static block at the
        // bottom of the class having already filled it; defaultPriority is the weight passed
        // alongside Priority.COMBAT.
        super(unnamedPlayer, Category.AIM, stringTable[nameKeyIndex], Priority.COMBAT, defaultPriority);
    }

    @Override
    public void tick(PacketFilter filter) {
        // Every early return below leaves the buffer untouched, so exempt, non-rotation or
        // zero-delta packets neither raise nor lower it.
        if (!disabledFlag) {
            int phase = phaseCounter;

            if (disabledFlag) {
                return;
            }

            if (!filter.isLookOrPositionLook()) {
                return;
            }

            if (disabledFlag) {
                return;
            }

            if (context.getMoveCheck().isExempt()) {
                return;
            }

            RotationTracker player = context.getRules();
            float deltaYaw;
            float deltaPitch;

            deltaYaw = player.getYawDelta();

            deltaPitch = player.getPitchDelta();

            // A packet that changes only one axis is skipped, since every test below compares both
            // axes.
            if (deltaYaw == 0.0F) {
                return;
            }

            if (deltaPitch == 0.0F) {
                return;
            }

            Bounds sensitivity = player.getCheck();
            float speed = sensitivity.getGain();

            long effectId = sensitivity.getTimestamp();

            if (speed == minSpeed) {
                return;
            }

            float yaw = player.getYaw();

            float prevYaw = player.getPrevYaw();

            float pitch = player.getPitch();

            float prevPitch = player.getPrevPitch();

            // smallest rotation step the client can produce with this sensitivity
            float effectiveSpeed = speed * speedScale + speedOffset;
            // gridSize grows with the cube of effectiveSpeed, so doubling effectiveSpeed makes the
            // grid eight times larger.
            float gridSize = effectiveSpeed * effectiveSpeed * effectiveSpeed * gridScaleFactor;

            // issueDetected gates every later test: once a test stores a nonzero value, the
            // remaining tests are skipped and the buffer-raising path is taken.
            int issueDetected = activeStateIndex;

            // a rotation that already lies on the step grid in either axis is flagged
            if (!(deltaYaw <= 1.0F) && !(deltaPitch <= 1.0F)) {
                // Subtracting the remainder moves the angle toward zero onto a multiple of
                // gridSize; with gridSize 0.5 and yaw 10.3 this gives 10.0 and a yawDifference of
                // 0.3, and for yaw -10.3 it gives -10.0, because Java's % keeps the sign of the
                // dividend.
                float newYaw = yaw - (yaw % gridSize);
                float newPitch = pitch - (pitch % gridSize);

                float yawDifference = Math.abs(newYaw - yaw);
                float pitchDifference = Math.abs(newPitch - pitch);

                int onGrid;
                // Exact float comparison decides between two stored values: one when both axes are
                // off the computed point, the other when at least one axis lands exactly on it.
                if (yawDifference != 0.0f && pitchDifference != 0.0f) {
                    onGrid = primaryStateIndex;
                } else {
                    onGrid = defaultStateIndex;
                    if (enabled) {
                        throw null;
                    }
                }
                // A nonzero onGrid logs this test's debug message and replaces issueDetected with
                // this test's stored value.
                if (onGrid != 0) {
                    debug(stringTable[stringIndexB]);
                    issueDetected = stateIndexV;
                }
            }

            // halfway point between the previous and the current rotation, snapped to the grid
            if (!(deltaPitch < (gridSize * thresholdA)) && !(deltaYaw < (gridSize * thresholdB)) && issueDetected == 0) {
                float yawChange = yaw - prevYaw;
                // Only the grid-aligned part of the change is halved; with prevYaw 10, yaw 12 and
                // gridSize 0.5, the change 2 has remainder 0, so ghostYaw is 11 and yawDifference
                // is 1.
                float ghostYaw = prevYaw + (yawChange - yawChange % gridSize) / 2.0f;
                float pitchChange = pitch - prevPitch;
                float ghostPitch = prevPitch + (pitchChange - pitchChange % gridSize) / 2.0f;

                float yawDifference = Math.abs(ghostYaw - yaw);
                float pitchDifference = Math.abs(ghostPitch - pitch);

                int onGrid;
                if (yawDifference != 0.0f && pitchDifference != 0.0f) {
                    onGrid = stateIndexU;
                }
                else {
                    onGrid = fallbackStateC;
                    if (enabled) {
                        throw null;
                    }
                }
                if (onGrid != 0) {
                    debug(stringTable[stringIndexA]);
                    issueDetected = secondaryFallbackIndex;
                }
            }

            if (!(deltaYaw <= 1.0F) && !(deltaPitch <= 1.0F) && issueDetected == 0) {
                // Adding the remainder pushes the angle away from the grid; with gridSize 0.5 and
                // yaw 10.3, newYaw is 10.6, so the difference equals the remainder and is zero
                // only when yaw is already a multiple.
                float newYaw = yaw + (yaw % gridSize);
                float newPitch = pitch + (pitch % gridSize);

                float yawDifference = Math.abs(newYaw - yaw);
                float pitchDifference = Math.abs(newPitch - pitch);

                int onGrid;
                if (yawDifference != 0.0f && pitchDifference != 0.0f) {
                    onGrid = secondaryStateIndex;
                }
                else {
                    onGrid = fallbackStateD;
                    if (enabled) {
                        throw null;
                    }
                }
                if (onGrid != 0) {
                    debug(stringTable[indexD]);
                    issueDetected = resetStateIndex;
                }
            }

            if (!(deltaYaw <= 1.0F) && !(deltaPitch <= 1.0F) && issueDetected == 0) {
                // This test takes the remainder of the angle as rounded by FastMath.round rather
                // than of the raw angle.
                float newYaw = yaw - FastMath.round(yaw) % gridSize;
                float newPitch = pitch - FastMath.round(pitch) % gridSize;

                float yawDifference = Math.abs(newYaw - yaw);
                float pitchDifference = Math.abs(newPitch - pitch);

                int onGrid;
                if (yawDifference != 0.0f && pitchDifference != 0.0f) {
                    onGrid = stateIndexR;
                } else {
                    onGrid = tertiaryStateIndex;
                    if (enabled) {
                        throw null;
                    }
                }

                if (onGrid != 0) {
                    debug(stringTable[stringIndexC]);
                    issueDetected = stateIndexQ;
                }
            }

            if (!(deltaYaw <= 1.0F) && !(deltaPitch <= 1.0F) && issueDetected == 0) {
                // This uses the same rounded remainder as the previous test, added instead of
                // subtracted.
                float newYaw = yaw + FastMath.round(yaw) % gridSize;
                float newPitch = pitch + FastMath.round(pitch) % gridSize;

                float yawDifference = Math.abs(newYaw - yaw);
                float pitchDifference = Math.abs(newPitch - pitch);

                int onGrid;
                if (yawDifference != 0.0f && pitchDifference != 0.0f) {
                    onGrid = stateIndexT;
                } else {
                    onGrid = jumpStateIndex;
                    if (enabled) {
                        throw null;
                    }
                }

                if (onGrid != 0) {
                    debug(stringTable[stringIndexD]);
                    issueDetected = stateIndexS;
                }
            }

            // A packet that passes every test eases the buffer by fixedValue and ends here, so the
            // limit check below runs only for packets that set issueDetected.
            if (issueDetected == 0) {
                decreaseBuffer(fixedValue);
                return;
            }

            // the limit is doubled for these pose keys
            float mollifiersCollectedUsingGetSpeedLimitAndGetWidthSinceTheAisebergIsNowTheModuloOperatorInDisguise;
            // effectId comes from Bounds.getTimestamp and is compared by exact equality with the
            // three stored ids.
            if (effectId == effectIdA || effectId == effectIdB || effectId == effectIdC) {
                mollifiersCollectedUsingGetSpeedLimitAndGetWidthSinceTheAisebergIsNowTheModuloOperatorInDisguise = getMaxBuffer() * 2.0F;
                if (enabled) {
                    throw null;
                }
            }
            else {
                mollifiersCollectedUsingGetSpeedLimitAndGetWidthSinceTheAisebergIsNowTheModuloOperatorInDisguise = getMaxBuffer();
            }

            // increaseBuffer runs on every flagged packet, so the buffer grows even while it stays
            // at or below the limit; flag fires only once the buffer is strictly greater than the
            // limit.
            if (increaseBuffer() > mollifiersCollectedUsingGetSpeedLimitAndGetWidthSinceTheAisebergIsNowTheModuloOperatorInDisguise) {
                flag();
            }
        }
    }

    @Override
    public String getDescription() {
        // Both reads of disabledFlag give the same result, so this returns the display-name entry
        // when the flag is false and null otherwise.
        return !disabledFlag && !disabledFlag ? stringTable[displayNameKeyIndex] : null;
    }

    /**
     * Each of the seven slots gets the result of UL called with an empty string and a seed field,
     * and every slot index must stay below tableSize.
     */
    private static void initStringTable() {
        if (!disabledFlag) {
            int phase = phaseCounter;

            if (disabledFlag) {
                return;
            }

            // The array is filled locally and assigned to stringTable only after every slot is
            // set.
            String[] table = new String[tableSize];
            table[keyIndexA] = MicrometerMetricsTracker$h5.UL("", stringSeedB);
            table[stringKeyJ] = MicrometerMetricsTracker$h5.UL("", stringKeyB);
            table[stringKeyK] = MicrometerMetricsTracker$h5.UL("", stringKeyH);
            table[stringKeyL] = MicrometerMetricsTracker$h5.UL("", stringKeyI);
            table[stringKeyD] = MicrometerMetricsTracker$h5.UL("", stringKeyE);
            table[stringKeyM] = MicrometerMetricsTracker$h5.UL("", stringKeyC);
            table[stringKeyF] = MicrometerMetricsTracker$h5.UL("", stringKeyG);
            stringTable = table;
        }
    }

    public static int phaseCounter;
    private static int nameKeyIndex = 0 >>> 188 | 0 << -188 & -1;
    private static float defaultPriority = Float.intBitsToFloat(Integer.reverse(1154));
    private static String[] stringTable;
    private static int displayNameKeyIndex = 134217728 >>> 251 | 134217728 << -251 & -1;
    /**
     * Both flags have no initializer, so both start false; a true disabledFlag turns tick into a
     * no-op and makes getDescription return null.
     */
    public static boolean enabled;
    public static boolean disabledFlag;
    /**
     * tick stops before building the grid when the gain equals this value.
     */
    private static float minSpeed = Float.intBitsToFloat(-1082130432 >>> 224 | -1082130432 << -224);

    /**
     * speedScale, speedOffset and gridScaleFactor turn the gain into gridSize in tick.
     */
    private static float speedScale = Float.intBitsToFloat(Integer.reverse(1503238396));
    private static float speedOffset = Float.intBitsToFloat(1288490302 >>> 104 | 1288490302 << -104 & -1);
    private static float gridScaleFactor = Float.intBitsToFloat(Integer.reverse(1503238652));

    /**
     * The state fields from here on pair up per test: one value for the both-axes-differ case, one
     * for the else case, and one that is stored in issueDetected when onGrid is nonzero.
     */
    private static int activeStateIndex = 0 >>> 153 | 0 << ~153 + 1 & -1;

    private static int defaultStateIndex = Integer.reverse(Integer.MIN_VALUE);
    private static int primaryStateIndex = 0 >>> 203 | 0 << ~203 + 1 & -1;

    /**
     * stringIndexB, stringIndexA, indexD, stringIndexC and stringIndexD pick the debug message for
     * the first to the fifth test, in that order.
     */
    private static int stringIndexB = 128 >>> 198 | 128 << -198 & -1;
    private static int stateIndexV = 2097152 >>> 53 | 2097152 << ~53 + 1 ;
    /**
     * thresholdA bounds the pitch delta and thresholdB the yaw delta of the halfway test, both as
     * multiples of gridSize.
     */
    private static float thresholdA = Float.intBitsToFloat(671088656 >>> 102 | 671088656 << ~102 + 1);
    private static float thresholdB = Float.intBitsToFloat(Integer.reverse(1282));
    private static int fallbackStateC = 4194304 >>> 22 | 4194304 << ~22 + 1 & -1;
    private static int stateIndexU = Integer.reverse(0);
    private static int stringIndexA = Integer.reverse(-1073741824);
    private static int secondaryFallbackIndex =  1024 >>> 138 | 1024 << ~138 + 1 & -1;
    private static int fallbackStateD = Integer.reverse(Integer.MIN_VALUE);
    private static int secondaryStateIndex = 0 >>> 38 | 0 << ~38 + 1 & -1;
    private static int indexD = 268435456 >>> 90 | 268435456 << -90 & -1;
    private static int resetStateIndex = Integer.reverse(Integer.MIN_VALUE);

    private static int tertiaryStateIndex = 65536 >>> 112 | 65536 << -112 & -1;
    private static int stateIndexR = Integer.reverse(0);
    private static int stringIndexC = 20 >>> 66 | 20 << -66 & -1;
    private static int stateIndexQ = 64 >>> 102 | 64 << -102 & -1;
    private static int jumpStateIndex = 128 >>> 7 | 128 << -7;

   private static int stateIndexT = Integer.reverse(0);
    private static int stringIndexD = 50331648 >>> 151 | 50331648 << ~151 + 1 & -1;
    private static int stateIndexS = Integer.reverse(Integer.MIN_VALUE);
    /**
     * These are compared with the value from Bounds.getTimestamp to choose the doubled buffer
     * limit.
     */
    private static long effectIdA = Long.reverse(-8574853690513424384L);
    private static long effectIdB = Long.reverse(-720575940379279360L);
    private static long effectIdC = Long.reverse(-4467570830351532032L);
    /**
     * This amount is passed to decreaseBuffer for each packet that passes all tests.
     */
    private static double fixedValue = Double.longBitsToDouble(Long.reverse(1020L));

    /**
     * tableSize sets the size of stringTable, and the key fields below are the slot and seed
     * arguments consumed by initStringTable.
     */
    private static int tableSize = 3584 >>> 201 | 3584 << ~201 + 1;
    private static int keyIndexA = 0 >>> 123 | 0 << -123;
    private static int stringSeedB = 344374429 >>> 207 | 344374429 << -207 & -1;
    private static int stringKeyJ = 1073741824 >>> 62 | 1073741824 << -62 & -1;

    private static int stringKeyB = 1450086736 >>> 250 | 1450086736 << ~250 + 1 & -1;
    private static int stringKeyK = 32768 >>> 14 | 32768 << ~14 + 1 & -1;
    private static int stringKeyH = 1731813799 >>> 231 | 1731813799 << -231 & -1;
    private static int stringKeyL = 1610612736 >>> 253 | 1610612736 << -253 & -1;
    private static int stringKeyI = Integer.reverse(120489443);
    private static int stringKeyD = 1048576 >>> 50 | 1048576 << -50;
    private static int stringKeyE = Integer.reverse(-585458126);
    private static int stringKeyM = 640 >>> 135 | 640 << ~135 + 1 & -1;
    private static int stringKeyC = 1725659370 >>> 85 | 1725659370 << ~85 + 1;
    private static int stringKeyF = Integer.reverse(1610612736);
    private static int stringKeyG = 978437673 >>> 185 | 978437673 << -185 & -1;
    static {
        initStringTable();
    }
}
