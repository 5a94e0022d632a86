/*
 * Collects the strictly positive values of four movement metrics, read from the context's rules,
 * into four bounded lists on each ground move event that passes the early filters. It then runs
 * threshold checks over each list and compares the lists' averages and spreads with each other.
 * Each hit goes to report, with a message built from entries of the labels table and the measured
 * numbers. The lists belong to the instance and are all emptied when the gap since the last
 * accepted event reaches timeWindow. Three instance flags let each group of cross-list checks fire
 * once, and re-arm them only while some list is still short. Every threshold, flag value and label
 * index is a static field, so all instances share them.
 */
package me.nik.alice;

/**
 * Overrides handleChat and relies on the inherited context and report; every check in the class
 * runs from that one method.
 */
public class NumericConstants extends BaseAbility {
    private static int primaryAnyMsgIdx;
    private static int pairMsgIdxK;
    /**
     * Holds the positive previous-vertical-delta values; its average is paired with extraSamples
     * in the ratio, low-average and drop checks.
     */
    private final BoundedList primaryBuffer;
    private static int bufferExtraSeparatorIdx;
    private static double extraLowSpreadLimit;
    private static int dMsgIdxK;
    private static int auxHighAverageSeparatorIdx;
    private static int pairMsgIdxA;
    private static int zeroLimitC;
    private static int extraDropSeparatorIdx;
    private static int bufferAbnormalMsgIdx;
    private static int extraZeroMsgIdx;
    /**
     * One-shot latch for the spread comparison of auxSamples and extraSamples; it is set from
     * enabledSetValue when that comparison runs and reset from enabledResetValue while any list is
     * short.
     */
    private boolean enabled;
    private static int dMsgIdxD;
    private static double extraHighSpreadLimit;
    private static int auxFractionalCountLimit;
    private static int sizeLimitG;
    private static int auxDropMsgIdx;
    private static int extraSpreadMsgIdx;
    private static int zeroMsgIdxB;
    private static double bufferExtraAverageLimit;
    private static double bufferDropAverageLimit;
    private static double extraLowAverageLimit;
    private static int primarySizeLimit;
    private static double auxSpreadLimit;
    private static int activeResetValue;
    private static int activeSetValue;
    private static int extraRatioMsgIdx;
    private static int auxFractionalMsgIdx;
    private static int primaryAuxSeparatorIdx;
    /**
     * Stamp of the last event that got past the early returns; the gap from it decides whether all
     * four lists are cleared.
     */
    private long lastTimeStamp;
    private static int enabledSetValue;
    private static int auxCountSeparatorIdx;
    private static int auxZeroLimit;
    private static double dLimitLowC;
    private static int secondSizeLimit;
    private static int auxAbnormalMsgIdx;
    private static int sampleCountLimit;
    private static int pairMsgIdxB;
    private static double extraRatioBufferMinimum;
    private static int dMsgIdxT;
    private static int extraIntegralCountLimit;
    private static double extraAverageLimit;
    private static int pairMsgIdxC;
    public static boolean enabledFlag;
    private static int sizeMsgIdxE;
    private static int extraIntegralMsgIdx;
    private static int lowSpreadMsgIdx;
    private static int bufferCountSeparatorIdx;
    private static double extraRatioMinimum;
    private static long timeWindow;
    private static int sizeMsgLimit;
    private static int pairMsgIdxE;
    private static int secondSizeLimitB;
    /**
     * One-shot latch for the four average-ratio checks, set from flagLoSetValue and reset from
     * flagLoResetValue.
     */
    private boolean flagLo;
    private static int extraZeroLimit;
    private static int sizeMsgIdxG;
    private static int sizeLimitZ;
    private static int extraHighAverageMsgIdx;
    private static int extraLowAverageMsgIdx;
    private static int extraAverageCountLimit;
    private static int extraCountSeparatorIdx;
    private static int sizeLimitM;
    private static double auxLowSpreadLimit;
    private static double primaryDropAverageLimit;
    private static double extraHighAverageLimit;
    private static int bufferExtraMsgIdx;
    private static double minDistanceSquared;
    private static int msgIdxA;
    private static int extraRatioSeparatorIdx;
    private static int auxRatioMsgIdx;
    private static float outlierLimit;
    private static double extraSpreadMinimum;
    /**
     * One-shot latch for the two drop checks, set from activeSetValue and reset from
     * activeResetValue.
     */
    private boolean active;
    private static int extraHighAverageSeparatorIdx;
    private static int minSampleCount;
    private static int xMsgIdxG;
    private static int dMsgIdxE;
    private static int auxCountMsgIdx;
    private static double extraCountAverageLimit;
    private static int sampleCountLimitB;
    private static int extraCountLimit;
    private static int auxAverageCountLimit;
    private static int extraDropMsgIdx;
    private static int sizeLimitH;
    private static int extraAverageSizeLimit;
    /**
     * Holds the positive vertical-delta values, paired with auxSamples in the cross-list checks.
     */
    private final BoundedList primarySamples = new BoundedList(NumericConstants.primaryCapacity);
    private static int zeroLimitD;
    /**
     * Holds the positive acceleration values; isOutlier and validateExtraRange count its entries.
     */
    private final BoundedList extraSamples;
    private static int statsValueLimit;
    public static int cachedCount;
    private static int extraCountMsgIdx;
    private static int extraZeroSeparatorIdx;
    private static int outlierBelowValue;
    private static int dMsgIdxL;
    private static int highSpreadSeparatorIdx;
    private static double auxHighSpreadMinimum;
    private static double auxRatioMinimum;
    private static int lowStatsMode;
    private static int lowSpreadSeparatorIdx;
    private static int sizeLimitF;
    private static int extraLowAverageSeparatorIdx;
    private static double auxLowAverageLimit;
    private static int sizeThreshold;
    private static double auxRatioFactor;
    private static int auxHighAverageMsgIdx;
    /**
     * Holds the positive horizontal-delta values; both spread comparisons read it.
     */
    private final BoundedList auxSamples;
    private static double auxCountAverageLimit;
    private static int sizeLimitO;
    private static double extraHighSpreadMinimum;
    private static int sizeLimitB;
    private static double auxLowLimit;
    private static int auxCountLimit;
    private static int pairMsgIdxD;
    private static double extraDropLimit;
    private static int bufferAverageSizeLimit;
    private static double auxRatioPrimaryMinimum;
    private static double auxHighAverageLimit;
    private static int auxAverageSizeLimit;
    private static int sizeLimitL;
    private static double auxSpreadMaximum;
    private static int zeroLimitB;
    private static int pairMsgIdxO;
    private static int sizeMsgIdxK;
    private static int pairMsgIdxM;
    private static double extraRatioFactor;
    private static double bufferExtraLowLimit;
    private static int pairMsgIdxN;
    private static int auxLowAverageMsgIdx;
    private static int bufferWholeMsgIdx;
    private static int highSpreadMsgIdx;
    private static int highStatsMode;
    private static double auxHighSpreadLimit;
    private static int sizeLimitI;
    private static int sizeThresholdC;
    private static double extraSpreadLimit;
    private static int auxRatioSeparatorIdx;
    private static double auxAverageLimit;
    private static int auxDropSeparatorIdx;
    private static int outlierAboveValue;
    private static int bufferZeroLimit;
    private static double auxDropLimit;
    private static int auxLowAverageSeparatorIdx;
    private static double dLimitMidF;
    private static int extraPairCountLimit;
    private static double primaryHighLimit;
    private static int primaryAuxMsgIdx;
    private static int extraAverageMsgIdx;
    private static int enabledResetValue;
    private static int dMsgIdxS;
    private static int flagLoSetValue;
    private static int sizeMsgIdxJ;
    private static int sizeLimitX;
    private static int primaryAverageSizeLimit;
    private static int pairMsgIdxI;
    /**
     * When true, handleChat returns at once and isOutlier answers false for every value, so no
     * list is filled and nothing is reported.
     */
    public static boolean disabledFlag;
    private static int auxSpreadMsgIdx;
    private static int zeroLimitE;
    private static int msgIdxD;
    private static int auxPairCountLimit;
    private static int auxAverageMsgIdx;
    private static int auxModeSeparatorIdx;
    private static int flagLoResetValue;
    private static int pairMsgIdxL;
    /**
     * Message fragments; each report joins the entries chosen by the index fields with the
     * measured numbers, so every index must lie inside this array.
     */
    private static String[] labels;
    private static int zeroMsgIdxC;
    private static int extraAbnormalMsgIdx;

    /**
     * Filter predicate for extraSamples. The Float is unboxed for the comparison, so a null entry
     * throws NullPointerException. Values above outlierLimit take the answer from
     * outlierAboveValue, and values at or below it take it from outlierBelowValue. For example,
     * with a limit of 2.0, an entry of 3.0 counts only if outlierAboveValue is non-zero.
     */
    private static boolean isOutlier(Float value) {
        if (disabledFlag) {
            return false;
        }
        return value > outlierLimit ? outlierAboveValue != 0 : outlierBelowValue != 0;
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (disabledFlag) {
            return;
        }
        // Only on-ground events are sampled; airborne events change neither the lists nor the
        // stored stamp.
        if (!event.isOnGround()) {
            return;
        }
        // Sampling waits until the rules' count reaches minSampleCount.
        if (context.getRules().getCount() < minSampleCount) {
            return;
        }
        if (context.getBypassChecker().isPathBlocked()) {
            return;
        }
        // Moves whose squared distance is at or below minDistanceSquared are ignored, so standing
        // still cannot fill the lists.
        if (context.getTimer().getDistanceSquared() <= minDistanceSquared) {
            return;
        }
        // The gap must be read before the stored stamp is overwritten, or it would measure from
        // the current event instead of the previous accepted one.
        long elapsedTime = TimeUtil.elapsedSince(lastTimeStamp);
        lastTimeStamp = event.getTimeStamp();
        // A gap at or above timeWindow discards all four lists together, so statistics never mix
        // samples from before and after a long pause.
        if (elapsedTime >= timeWindow) {
            primarySamples.clear();
            primaryBuffer.clear();
            auxSamples.clear();
            extraSamples.clear();
        }
        Metrics metrics = context.getRules();
        float currentHD = metrics.getVerticalDelta();
        float previousHD = metrics.getPreviousVerticalDelta();
        float horizontalDelta = metrics.getHorizontalDelta();
        float acceleration = metrics.getAcceleration();
        // Only strictly positive values enter the lists; zero, negative and NaN readings fail the
        // comparison. Each list therefore fills at its own pace.
        if (currentHD > 0.0F) {
            primarySamples.add(currentHD);
        }
        if (previousHD > 0.0F) {
            primaryBuffer.add(previousHD);
        }
        if (horizontalDelta > 0.0F) {
            auxSamples.add(horizontalDelta);
        }
        if (acceleration > 0.0F) {
            extraSamples.add(acceleration);
        }
        // Until every list holds enough samples, the one-shot cross-list checks may run again
        if (!(primarySamples.size() > primarySizeLimit
                && primaryBuffer.size() > secondSizeLimitB
                && auxSamples.size() > sizeLimitL
                && extraSamples.size() > sizeLimitO)) {
            // The size tests are strict, so a list whose size equals its limit still counts as
            // short and keeps the latches reset on every event.
            flagLo = flagLoResetValue != 0;
            enabled = enabledResetValue != 0;
            active = activeResetValue != 0;
        }
        // A non-zero mode suppresses some of the checks below
        int statsMode;
        // Stats values below statsValueLimit select lowStatsMode, anything else selects
        // highStatsMode; every check that requires statsMode == 0 is skipped for the other mode.
        if (metrics.getStats().getValue() < statsValueLimit) {
            statsMode = lowStatsMode;
            if (enabledFlag) {
                throw null;
            }
        } else {
            statsMode = highStatsMode;
        }
        BoundedList boundedList = primarySamples;
        // The statistics for this list run only on events where shouldEvict answers true, and the
        // same holds for each of the four list blocks.
        if (boundedList.shouldEvict()) {
            double averageHD = CollectionStats.averageFloat(primarySamples);
            int someHD = CollectionStats.sizeDifference(primarySamples);
            // The high, low and any counts are the sizes of the list filtered by the named
            // predicates; they are computed once here and reused by the checks below.
            int primaryCountHigh = CollectionStats.filter(primarySamples,
                    NumericConstants::validateAboveThreshold).size();
            int primaryCountLow = CollectionStats.filter(primarySamples,
                    NumericConstants::validateBelowMinimum).size();
            int primaryCountAny = CollectionStats.filter(primarySamples,
                    NumericConstants::validateInteger).size();
            // Reports when someHD reaches sizeThresholdC and the average reaches dLimitLowC at the
            // same time; both bounds are inclusive.
            if (someHD >= sizeThresholdC
                    && averageHD >= dLimitLowC) {
                report(labels[msgIdxA] + someHD
                        + labels[pairMsgIdxC] + averageHD);
            }
            // Both counts must be strictly above their limits, so equal counts do not report.
            if (primaryCountHigh > sizeThreshold
                    && primaryCountLow > sizeLimitI) {
                report(labels[sizeMsgIdxK] + primaryCountHigh
                        + labels[pairMsgIdxN] + primaryCountLow);
            }
            // Needs many low-predicate matches together with a small someHD, and runs only when
            // statsMode is zero.
            if (primaryCountLow >= sizeLimitX
                    && someHD <= sizeMsgLimit
                    && statsMode == 0) {
                report(labels[dMsgIdxT]
                        + primaryCountLow
                        + labels[sizeMsgIdxG]
                        + someHD);
            }
            // Fires when neither predicate matched a single entry while someHD stays at or below
            // sizeLimitF.
            if (primaryCountLow == 0
                    && primaryCountHigh == 0
                    && someHD <= sizeLimitF) {
                report(labels[pairMsgIdxD]
                        + primaryCountLow
                        + labels[dMsgIdxD]
                        + someHD);
            }
            if (TimeUtil.isAbnormal(averageHD)) {
                report(labels[dMsgIdxS] + averageHD);
            }
            // Strict comparison: a count equal to sampleCountLimit does not report.
            if (primaryCountAny > sampleCountLimit) {
                report(labels[primaryAnyMsgIdx] + primaryCountAny);
            }
        }
        // Runs the same six checks as the vertical-delta block on the previous-delta list, with
        // its own predicates, limits and labels.
        if (primaryBuffer.shouldEvict()) {
            double averageHD = CollectionStats.averageFloat(primaryBuffer);
            int someHD = CollectionStats.sizeDifference(primaryBuffer);
            int primaryCountHigh = CollectionStats.filter(primaryBuffer,
                    NumericConstants::isAboveUpperThreshold).size();
            int primaryCountLow = CollectionStats.filter(primaryBuffer,
                    NumericConstants::shouldApplyMode).size();
            int primaryCountAny = CollectionStats.filter(primaryBuffer,
                    NumericConstants::validateWhole).size();
            if (someHD >= secondSizeLimit
                    && averageHD >= dLimitMidF) {
                report(labels[msgIdxD]
                        + someHD
                        + labels[pairMsgIdxA]
                        + averageHD);
            }
            if (primaryCountHigh > sizeLimitH
                    && primaryCountLow > zeroLimitD) {
                report(labels[sizeMsgIdxE]
                        + primaryCountHigh
                        + labels[bufferCountSeparatorIdx]
                        + primaryCountLow);
            }
            // Only this check in the block depends on statsMode.
            if (primaryCountLow >= xMsgIdxG
                    && someHD <= zeroLimitE
                    && statsMode == 0) {
                report(labels[pairMsgIdxE]
                        + primaryCountLow
                        + labels[pairMsgIdxB]
                        + someHD);
            }
            if (primaryCountLow == 0
                    && primaryCountHigh == 0
                    && someHD <= bufferZeroLimit) {
                report(labels[zeroMsgIdxB]
                        + primaryCountLow
                        + labels[pairMsgIdxM]
                        + someHD);
            }
            if (TimeUtil.isAbnormal(averageHD)) {
                report(labels[bufferAbnormalMsgIdx] + averageHD);
            }
            if (primaryCountAny > sizeLimitZ) {
                report(labels[bufferWholeMsgIdx] + primaryCountAny);
            }
        }
        // Runs the same checks on the horizontal-delta list, plus the spread from TimeUtil.spread
        // for the average-versus-spread checks.
        if (auxSamples.shouldEvict()) {
            double averageHD = CollectionStats.averageFloat(auxSamples);
            double spreadHD = TimeUtil.spread(auxSamples);
            int someHD = CollectionStats.sizeDifference(auxSamples);
            int primaryCountHigh = CollectionStats.filter(auxSamples,
                    NumericConstants::validateBelowLimit).size();
            int primaryCountLow = CollectionStats.filter(auxSamples,
                    NumericConstants::validateTolerance).size();
            int primaryCountAny = CollectionStats.filter(auxSamples,
                    NumericConstants::validateFractional).size();
            if (someHD >= sampleCountLimitB
                    && averageHD >= auxCountAverageLimit) {
                report(labels[auxCountMsgIdx]
                        + someHD
                        + labels[auxCountSeparatorIdx]
                        + averageHD);
            }
            if (primaryCountHigh > auxPairCountLimit
                    && primaryCountLow > sizeLimitB) {
                report(labels[pairMsgIdxI]
                        + primaryCountHigh
                        + labels[pairMsgIdxL]
                        + primaryCountLow);
            }
            if (primaryCountLow >= sizeLimitG
                    && someHD <= auxCountLimit
                    && statsMode == 0) {
                report(labels[pairMsgIdxO]
                        + primaryCountLow
                        + labels[auxModeSeparatorIdx]
                        + someHD);
            }
            // A high average combined with a small someHD reports the average alone.
            if (averageHD >= auxAverageLimit
                    && someHD <= auxAverageCountLimit) {
                report(labels[auxAverageMsgIdx] + averageHD);
            }
            if (primaryCountLow == 0
                    && primaryCountHigh == 0
                    && someHD <= auxZeroLimit) {
                report(labels[zeroMsgIdxC]
                        + primaryCountLow
                        + labels[pairMsgIdxK]
                        + someHD);
            }
            // A high average with little spread and a low average with wide spread each report
            // both numbers; the two conditions use separate limits.
            if (averageHD >= auxHighAverageLimit
                    && spreadHD <= auxLowSpreadLimit) {
                report(labels[auxHighAverageMsgIdx]
                        + averageHD
                        + labels[auxHighAverageSeparatorIdx]
                        + spreadHD);
            }
            if (averageHD <= auxLowAverageLimit
                    && spreadHD >= auxHighSpreadMinimum) {
                report(labels[auxLowAverageMsgIdx]
                        + averageHD
                        + labels[auxLowAverageSeparatorIdx]
                        + spreadHD);
            }
            // Spread alone above auxSpreadLimit reports, whatever the average is.
            if (spreadHD > auxSpreadLimit) {
                report(labels[auxSpreadMsgIdx] + spreadHD);
            }
            if (TimeUtil.isAbnormal(averageHD)) {
                report(labels[auxAbnormalMsgIdx] + averageHD);
            }
            // Inclusive here, unlike the strict count checks in the first two blocks.
            if (primaryCountAny >= auxFractionalCountLimit) {
                report(labels[auxFractionalMsgIdx] + primaryCountAny);
            }
        }
        // Mirrors the horizontal-delta block for the acceleration list, with isOutlier as the
        // high-count predicate.
        if (extraSamples.shouldEvict()) {
            double averageHD = CollectionStats.averageFloat(extraSamples);
            double spreadHD = TimeUtil.spread(extraSamples);
            int someHD = CollectionStats.sizeDifference(extraSamples);
            int primaryCountHigh = CollectionStats.filter(extraSamples,
                    NumericConstants::isOutlier).size();
            int primaryCountLow = CollectionStats.filter(extraSamples,
                    NumericConstants::validateExtraRange).size();
            int primaryCountAny = CollectionStats.filter(extraSamples,
                    NumericConstants::validateIntegral).size();
            if (someHD >= extraCountLimit
                    && averageHD >= extraCountAverageLimit) {
                report(labels[extraCountMsgIdx]
                        + someHD
                        + labels[extraCountSeparatorIdx]
                        + averageHD);
            }
            if (primaryCountHigh > zeroLimitC
                    && primaryCountLow > extraPairCountLimit) {
                report(labels[dMsgIdxK]
                        + primaryCountHigh
                        + labels[dMsgIdxL]
                        + primaryCountLow);
            }
            // Only this check in the block depends on statsMode.
            if (primaryCountLow >= zeroLimitB
                    && someHD <= sizeLimitM
                    && statsMode == 0) {
                report(labels[sizeMsgIdxJ]
                        + primaryCountLow
                        + labels[dMsgIdxE]
                        + someHD);
            }
            if (averageHD >= extraAverageLimit
                    && someHD <= extraAverageCountLimit) {
                report(labels[extraAverageMsgIdx] + averageHD);
            }
            if (primaryCountLow == 0
                    && primaryCountHigh == 0
                    && someHD <= extraZeroLimit) {
                report(labels[extraZeroMsgIdx]
                        + primaryCountLow
                        + labels[extraZeroSeparatorIdx]
                        + someHD);
            }
            if (averageHD >= extraHighAverageLimit
                    && spreadHD <= extraLowSpreadLimit) {
                report(labels[extraHighAverageMsgIdx]
                        + averageHD
                        + labels[extraHighAverageSeparatorIdx]
                        + spreadHD);
            }
            if (averageHD <= extraLowAverageLimit
                    && spreadHD >= extraHighSpreadMinimum) {
                report(labels[extraLowAverageMsgIdx]
                        + averageHD
                        + labels[extraLowAverageSeparatorIdx]
                        + spreadHD);
            }
            if (spreadHD > extraSpreadLimit) {
                report(labels[extraSpreadMsgIdx] + spreadHD);
            }
            if (TimeUtil.isAbnormal(averageHD)) {
                report(labels[extraAbnormalMsgIdx] + averageHD);
            }
            if (primaryCountAny >= extraIntegralCountLimit) {
                report(labels[extraIntegralMsgIdx] + primaryCountAny);
            }
        }
        // Each average stays 0.0 until its list reaches the size limit. The cross-list checks
        // below treat 0.0 as "not enough samples".
        double primaryAverage = 0.0;
        double bufferAverage = 0.0;
        double auxAverage = 0.0;
        double extraAverage = 0.0;
        if (primarySamples.size() >= primaryAverageSizeLimit) {
            primaryAverage = CollectionStats.averageFloat(primarySamples);
        }
        if (primaryBuffer.size() >= bufferAverageSizeLimit) {
            bufferAverage = CollectionStats.averageFloat(primaryBuffer);
        }
        if (auxSamples.size() >= auxAverageSizeLimit) {
            auxAverage = CollectionStats.averageFloat(auxSamples);
        }
        if (extraSamples.size() >= extraAverageSizeLimit) {
            extraAverage = CollectionStats.averageFloat(extraSamples);
        }
        // Compares the averages of the lists against each other once until the flag is reset
        if (primaryAverage != 0.0 && bufferAverage != 0.0 && auxAverage != 0.0
                && extraAverage != 0.0 && !flagLo) {
            flagLo = flagLoSetValue != 0;
            // Needs both averages above their floors and the acceleration average above the scaled
            // buffer average. For example, with a factor of 2 and a buffer average of 0.5, the
            // acceleration average must exceed 1.0.
            if (extraAverage >= extraRatioMinimum
                    && bufferAverage >= extraRatioBufferMinimum
                    && extraAverage > bufferAverage * extraRatioFactor) {
                report(labels[extraRatioMsgIdx]
                        + extraAverage
                        + labels[extraRatioSeparatorIdx]
                        + bufferAverage);
            }
            // The same ratio test, applied to the horizontal-delta average against the
            // vertical-delta average with its own floors and factor.
            if (auxAverage >= auxRatioMinimum
                    && primaryAverage >= auxRatioPrimaryMinimum
                    && auxAverage > primaryAverage * auxRatioFactor) {
                report(labels[auxRatioMsgIdx]
                        + auxAverage
                        + labels[auxRatioSeparatorIdx]
                        + primaryAverage);
            }
            // A high vertical-delta average paired with a low horizontal-delta average, and only
            // when statsMode is zero.
            if (primaryAverage > primaryHighLimit
                    && auxAverage <= auxLowLimit
                    && statsMode == 0) {
                report(labels[primaryAuxMsgIdx]
                        + primaryAverage
                        + labels[primaryAuxSeparatorIdx]
                        + auxAverage);
            }
            // The same pattern for the buffer average against the acceleration average.
            if (bufferAverage > bufferExtraAverageLimit
                    && extraAverage <= bufferExtraLowLimit
                    && statsMode == 0) {
                report(labels[bufferExtraMsgIdx]
                        + bufferAverage
                        + labels[bufferExtraSeparatorIdx]
                        + extraAverage);
            }
        }
        // Needs only the horizontal-delta and acceleration averages. The spreads are computed over
        // the full current lists, and the enabled latch limits this to one pass per fill.
        if (auxAverage != 0.0 && extraAverage != 0.0 && !enabled) {
            enabled = enabledSetValue != 0;
            double auxSpread = TimeUtil.spread(auxSamples);
            double extraSpread = TimeUtil.spread(extraSamples);
            // A narrow horizontal spread with a wide acceleration spread reports, and only when
            // statsMode is zero.
            if (auxSpread < auxSpreadMaximum
                    && extraSpread > extraSpreadMinimum
                    && statsMode == 0) {
                report(labels[lowSpreadMsgIdx]
                        + auxSpread
                        + labels[lowSpreadSeparatorIdx]
                        + extraSpread);
            }
            // Both spreads above their limits report regardless of statsMode.
            if (auxSpread > auxHighSpreadLimit
                    && extraSpread > extraHighSpreadLimit) {
                report(labels[highSpreadMsgIdx]
                        + auxSpread
                        + labels[highSpreadSeparatorIdx]
                        + extraSpread);
            }
        }
        // Uses its own latch, so the drop checks fire once per fill independently of the ratio
        // checks above, even though both need all four averages.
        if (primaryAverage != 0.0 && bufferAverage != 0.0 && auxAverage != 0.0
                && extraAverage != 0.0 && !active) {
            active = activeSetValue != 0;
            // A horizontal-delta average below auxDropLimit is reported only while the
            // vertical-delta average is at or above primaryDropAverageLimit.
            if (auxAverage < auxDropLimit
                    && primaryAverage >= primaryDropAverageLimit) {
                report(labels[auxDropMsgIdx]
                        + auxAverage
                        + labels[auxDropSeparatorIdx]
                        + primaryAverage);
            }
            // The same drop test for the acceleration average against the buffer average.
            if (extraAverage < extraDropLimit
                    && bufferAverage >= bufferDropAverageLimit) {
                report(labels[extraDropMsgIdx]
                        + extraAverage
                        + labels[extraDropSeparatorIdx]
                        + bufferAverage);
            }
        }
    }
}
