/*
 * Checks rotation packets for yaw and pitch changes that fall on a stepped grid derived from a
 * per-user gain value. Each qualifying move has its yaw and pitch changes cut down to multiples of
 * a step computed from that gain. The code then records how differently the two axes miss that
 * grid. These residual differences fill a window, and once the window reports it should evict, the
 * count of distinct values and their spread decide between flagging, with punishment past the
 * maximum, and decaying violations. The static block sets up constants and message strings before
 * any instance exists.
 */
package me.nik.alice;

@CheckInfo
public class SmoothAim
extends BaseAbility {
    /**
     * Holds one residual difference per accepted rotation. It is built with mainIndex, which class
     * initialization sets before any constructor runs.
     */
    private final TimingWindow angleDeltas = new TimingWindow(mainIndex);
    private static String[] strings;
    private static int prefixIndex;
    private static int suffixIndex;
    private static int zeroIndex;
    private static int titleIndex;
    private static int mainIndex;
    private static int nameKeyIndex;
    private static float minSpeed;
    private static long maxDistance;
    private static double sizeThreshold;
    /**
     * Checked before nearly every step of handleChat and in getDescription. Once set, handling
     * stops at the next check and getDescription returns null.
     */
    public static boolean disabled;
    private static float curveScale;
    private static float hi;
    private static float curveFactor;
    private static float stepFactor;
    private static float thresholdFactor;
    private static int lastIndex;
    private static int fallbackLimit;
    private static int midIndex;
    private static int lowBandOffset;
    private static int defaultOffset;
    private static int thirdIndex;
    private static int seedIndex;
    private static double fallbackDelay;
    private static int yawIndex;
    private static int cooldownKey;
    private static int stringIndex4;
    private static int arrayLength;
    public static int state;
    public static boolean enabledFlag;

    public SmoothAim(CheckContext context) {
        // The display title comes from the strings table that initStrings fills during class
        // initialization.
        super(context, Category.en, strings[titleIndex], Priority.en, 1.0f);
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (disabled) {
            return;
        }
        if (disabled) return;
        if (disabled) return;
        if (!event.isLookOrPositionLook()) {
            return;
        }
        if (disabled) return;
        if (disabled) return;
        if (this.context.getBypassChecker().isPathBlocked()) {
            return;
        }
        if (disabled) return;
        if (this.context.getRules().getSecondCheck().isActive()) {
            return;
        }
        if (disabled) return;
        RotationTracker metrics = this.context.getRules();
        Bounds user = metrics.getCheck();
        float speed = user.getGain();
        // A gain equal to minSpeed is skipped, so no step is computed from it.
        if ((double)speed == (double)minSpeed) {
            if (disabled) return;
            if (disabled) return;
            return;
        }
        // Rotation step derived from the speed value
        float f = speed * curveScale + curveFactor;
        // The step grows with the cube of the scaled gain: if f were 2 and stepFactor 0.15, the
        // step would be 8 × 0.15 = 1.2.
        float step = f * f * f * stepFactor;
        if (disabled) return;
        if (disabled) return;
        // Both axis deltas must reach their scaled step bound, so smaller moves add no sample.
        if (metrics.getYawDelta() < step * thresholdFactor) {
            if (disabled) return;
            if (disabled) return;
            return;
        }
        if (metrics.getPitchDelta() < step * hi) {
            if (disabled) return;
            if (disabled) return;
            return;
        }
        if (disabled) return;
        float snappedYaw = metrics.getPrevYaw();
        float snappedPitch = metrics.getPrevPitch();
        if (disabled) return;
        if (disabled) return;
        if (disabled) return;
        float originalYaw = metrics.getYaw();
        if (disabled) return;
        if (disabled) return;
        if (disabled) return;
        float originalPitch = metrics.getPitch();
        if (disabled) return;
        if (disabled) return;
        if (disabled) return;
        float snappedYawDiff = originalYaw - snappedYaw;
        // Subtracting the remainder truncates toward zero because Java's % keeps the sign of the
        // dividend: with a step of 2, a change of 7.3 becomes 6.0 and a change of −7.3 becomes
        // −6.0.
        snappedYawDiff -= snappedYawDiff % step;
        if (disabled) return;
        if (disabled) return;
        if (disabled) return;
        float snappedYawAbs = snappedYaw + snappedYawDiff;
        if (disabled) return;
        if (disabled) return;
        if (disabled) return;
        float snappedPitchDiff = originalPitch - snappedPitch;
        float steppedPitch = snappedPitchDiff - snappedPitchDiff % step;
        if (disabled) return;
        if (disabled) return;
        if (disabled) return;
        float snappedPitchAbs = snappedPitch + steppedPitch;
        if (disabled) return;
        if (disabled) return;
        if (disabled) return;
        // Each residual is the part of the real change lost by snapping, at least 0 and below the
        // step's magnitude; in the 7.3 example it is 1.3.
        double residualYaw = Math.abs(snappedYawAbs - originalYaw);
        if (disabled) return;
        if (disabled) return;
        if (disabled) return;
        double residualPitch = Math.abs(snappedPitchAbs - originalPitch);
        if (disabled) return;
        if (disabled) return;
        if (disabled) return;
        // The absolute gap between the yaw and pitch residuals is the one value recorded for this
        // move.
        double residualDelta = Math.abs(residualYaw - residualPitch);
        if (disabled) return;
        if (disabled) return;
        this.angleDeltas.add(residualDelta);
        if (disabled) return;
        if (disabled) return;
        if (disabled) return;
        // Evaluation happens only when the window reports it should evict; until then, samples
        // just accumulate.
        boolean shouldEvaluate = this.angleDeltas.shouldEvict();
        if (!shouldEvaluate) {
            if (disabled) return;
            if (disabled) return;
            return;
        }
        if (disabled) return;
        // Copying into a set counts distinct residual differences, so repeated values count once.
        int samples = CollectionStats.copyToSet(this.angleDeltas).size();
        if (disabled) return;
        if (disabled) return;
        if (disabled) return;
        double spread = TimeUtil.spread(this.angleDeltas);
        if (disabled) return;
        if (disabled) return;
        // While the user timestamp is below maxDistance, the required count is the window's full
        // capacity; otherwise fallbackLimit is used.
        int samplesNeeded = user.getTimestamp() < maxDistance ? this.angleDeltas.getCapacity() : fallbackLimit;
        // lowBandOffset is chosen only when enough distinct values exist and their spread is under
        // sizeThreshold; every other case yields defaultOffset.
        int spreadBound = samples >= samplesNeeded ? (spread < sizeThreshold ? lowBandOffset : defaultOffset) : defaultOffset;
        if (spreadBound != 0) {
            this.flag(strings[prefixIndex] + samples + strings[suffixIndex] + spread);
            // Punishment follows only once violations strictly exceed the maximum.
            if (!((double)this.getViolations() > (double)this.getMaxViolations())) return;
            this.punish();
            return;
        }
        // A window that does not flag lowers violations by fallbackDelay.
        this.decreaseViolations(fallbackDelay);
    }

    private static void initStrings() {
        // The array is sized by arrayLength and filled at four computed indices, so those fields
        // must be assigned before this runs.
        String[] stringArray = new String[arrayLength];
        stringArray[zeroIndex] = StringCipher.decode("\ufdbc", cooldownKey);
        stringArray[yawIndex] = StringCipher.decode("\u7f25\ubdd9\u7f03\u7eff\u7f0d\ubdc2\u7f46\u7efa\u7f09\ubdc3\u7f46\u7efb\u7f05\ubdd5\u7f46\u7ef1\u7f0f\ubdc2\u7f12\u7efd\u7f0d\ubdd4\u7f15", midIndex);
        stringArray[thirdIndex] = StringCipher.decode("\u5032\u92c8\u5005\u51f8\u501f\u92cf\u5015\u51f8\u504c\u9281", seedIndex);
        stringArray[lastIndex] = StringCipher.decode("\u6552\ua7c4\u6504\u64ed\u6500\ua7c4\u6515\u64ed\u6548\ua785", stringIndex4);
        strings = stringArray;
    }

    @Override
    public String getDescription() {
        if (disabled) return null;
        if (disabled) return null;
        // Returns the entry at nameKeyIndex from the table built in initStrings.
        return strings[nameKeyIndex];
    }

    static {
        // Every index, threshold and factor that handleChat uses is computed here from bit
        // operations.
        titleIndex = Integer.reverse(0);
        mainIndex = Integer.reverse(1275068416);
        nameKeyIndex = 2 >>> 129 | 2 << -129;
        arrayLength = (16 >>> 98 | 16 << -98) & -1;
        minSpeed = Float.intBitsToFloat(Integer.reverse(509));
        curveScale = Float.intBitsToFloat(-1707140711 >>> 88 | -1707140711 << -88);
        curveFactor = Float.intBitsToFloat(Integer.reverse(-1288490372));
        stepFactor = Float.intBitsToFloat(Integer.reverse(1503238652));
        thresholdFactor = Float.intBitsToFloat(Integer.reverse(1282));
        hi = Float.intBitsToFloat(271056896 >>> 222 | 271056896 << -222);
        sizeThreshold = Double.longBitsToDouble(Long.reverse(-2523156320271056388L));
        lowBandOffset = (2097152 >>> 85 | 2097152 << ~85 + 1) & -1;
        defaultOffset = Integer.reverse(0);
        fallbackLimit = Integer.reverse(-1275068416);
        fallbackDelay = Double.longBitsToDouble(Long.reverse(3068L));
        maxDistance = Long.reverse(2738188573441261568L);
        cooldownKey = -1759266062 >>> 193 | -1759266062 << ~193 + 1;
        yawIndex = (1073741824 >>> 62 | 1073741824 << -62) & -1;
        midIndex = -43254179 >>> 197 | -43254179 << ~197 + 1;
        thirdIndex = 8192 >>> 76 | 8192 << ~76 + 1;
        seedIndex = Integer.reverse(1192140749);
        lastIndex = 768 >>> 104 | 768 << -104;
        stringIndex4 = Integer.reverse(1738684008);
        zeroIndex = (0 >>> 252 | 0 << -252) & -1;
        prefixIndex = Integer.reverse(1073741824);
        suffixIndex = (3 >>> 192 | 3 << -192) & -1;
        // Called last because it reads arrayLength and the index and key fields assigned above.
        initStrings();
    }
}
