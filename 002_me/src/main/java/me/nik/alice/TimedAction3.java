/*
 * Scores inventory window-click packets for one player. A click counts as suspicious only when the
 * context's elapsed time is at least timeThreshold and the timer's time since hit is zero. A
 * suspicious click logs the valueIndex string, raises the buffer and flags past the max buffer;
 * any other click lowers the buffer by fallbackValue. All values are static, set by the static
 * block, which runs initStrings last.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class  TimedAction3
        extends Check
{
    public static boolean disabled;

    public static int mode;

    private static int valueIndex;

    public static boolean flagged;

    private static int slotIndexB;
    private static int altThresholdValue;
    private static int slotIndexC;
    private static int fallbackFlag;
    private static int keyA;
    private static int stringCount;
    private static int slotIndexA;
    private static int defaultThresholdValue;

    private static int nameIndex;
    private static double fallbackValue;
    private static String[] stringTable;
    private static int fallbackIndex;
    private static int keyB;
    private static int ctorNameIndex;
    private static long timeThreshold;
    private static int keyC;

    // Decodes the string table used by this check.
    private static void initStrings()
    {
        if (disabled || disabled)
        {
            return;
        }
        // The table has stringCount (3) entries, filled at slots 0, 1 and 2 by the three slot
        // indices, each paired with its own key.
        String[] arrayOfString = new String[stringCount];
        int locala = slotIndexA;
        String localb = MicrometerMetricsTracker$h5.UL("", keyA);
        arrayOfString[locala] = localb;
        arrayOfString[slotIndexB] = MicrometerMetricsTracker$h5.UL("", keyB);
        arrayOfString[slotIndexC] = MicrometerMetricsTracker$h5.UL("", keyC);
        stringTable = arrayOfString;
    }

    public  TimedAction3(CheckContext paramPlayerContext)
    {
        // The name passed to Check is slot ctorNameIndex (0); the table is filled because class
        // initialization finishes before any instance exists.
        super(paramPlayerContext, Category.INVENTORY, stringTable[ctorNameIndex], Priority.PLAYER, 1.0F);
    }

    @Override
    public String getDescription()
    {
        if ((disabled) || (disabled)) {
            return null;
        }
        String[] arrayOfString = stringTable;
        // The description is the slot nameIndex (1) entry.
        return arrayOfString[nameIndex];
    }

    @Override
    public  void tick(PacketFilter paramPacketFilter)
    {
        if (disabled) {
            return;
        }
        int i = mode;
        boolean bool1 = flagged;
        if ((disabled) || (disabled)) {
            return;
        }
        // Any mode from 1 to 6 never gets past this guard.
        if (i != 0)
        {
            if ((disabled) || (disabled)) {
                return;
            }
            int m;
            switch (i)
            {
                case 0:
                case 1:
                case 2:
                case 5:
                case 6:
                    m = 0;
                    break;
                case 3:
                case 4:
                    m = 1;
                    break;
                default:
                    m = -1;
                    break;
            }
            while (m >= 0) {
                m = (m != 0) ? 0 : 1;
            }
        }
        if (disabled) {
            return;
        }
        // Only window-click packets are scored; other packets leave the buffer unchanged.
        if (!paramPacketFilter.isWindowClick())
        {
            return;
        }
        if (disabled) {
            return;
        }
        double d;
        int k;
        // k becomes 1 when elapsed is under 35 and 0 otherwise; elapsed 20 gives 1, elapsed 40
        // gives 0.
        if (context.getElapsed() < timeThreshold)
        {
            if ((disabled) || (disabled)) {
                return;
            }
            k = altThresholdValue;
            if (bool1) {
                throw null;
            }
        }
        else
        {
            k = defaultThresholdValue;
        }
        int j = k;
        // k ends as 1 only when both j and time since hit are 0; elapsed 40 with time since hit 0
        // reaches the else branch, while elapsed 20 or any nonzero time since hit yields 0.
        if ((context.getTimer().getTimeSinceHit() != 0) || (j != 0))
        {
            k = fallbackFlag;
        }
        else
        {
            k = fallbackIndex;
            if (bool1) {
                throw null;
            }
        }
        if (k != 0)
        {
            String[] arrayOfString = stringTable;
            int i2 = valueIndex;
            String info =  arrayOfString[i2];
            debug(info);
            // flag fires only when the increased buffer is strictly above getMaxBuffer.
            if (increaseBuffer() > getMaxBuffer()) {
                flag();
            }
        }
        else
        {
            // Each ordinary click decays the buffer by 0.25, so four of them remove 1.0.
            d = fallbackValue;
            decreaseBuffer(d);
        }
    }

    static
    {
        ctorNameIndex = 0;

        slotIndexC = 2;

        nameIndex = 1;

        slotIndexA = 0;

        timeThreshold = 35L;
        defaultThresholdValue = 0;
        altThresholdValue = 1;
        stringCount = 3;

        keyA = 805554643;
        keyB = -252416686;
        keyC = 2096433395;
        slotIndexB = 1;

        valueIndex = 2;

        fallbackFlag = 0;

        fallbackIndex = 1;

        fallbackValue = 0.25D;
        // Must stay last, since initStrings reads stringCount, the slot indices and the keys set
        // above.
        initStrings();
    }
}
