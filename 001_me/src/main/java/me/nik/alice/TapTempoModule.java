/*
 * Watches arm-animation packets, measures the time between consecutive ones and flags when the
 * averages of those gaps vary too little. handleChat takes each gap from lastTimeStamp and adds it
 * to the intervals window. Each time that window reports shouldEvict, its average goes into the
 * values window, and when values reports shouldEvict their deviation is compared with threshold. A
 * low deviation flags and may punish, while a higher one lowers violations. The static block sets
 * constants and indexes before initStrings fills the strings array that the constructor,
 * getDescription and the flag message read.
 */
package me.nik.alice;

public class TapTempoModule extends BaseAbility {
    public static boolean stopped;
    public static boolean verbose;
    private long lastTimeStamp;
    private final TimingWindow intervals = new TimingWindow(intervalCapacity);
    private final TimingWindow values = new TimingWindow(valueCapacity);
    public static int mode = 0;
    private static long maxInterval = 10000L;
    private static double threshold = 3.0D;
    private static double defaultValue = 0.5D;
    private static int intervalCapacity = 20;
    private static int valueCapacity = 5;

    private static int lowModeCode = 1;
    private static int highModeCode = 0;
    private static int valueLabelIndex;
    private static int thirdStringIndex;
    private static int nameIndex;
    private static int firstStringSeed;
    private static int stringCount;
    private static int secondStringSeed;
    private static int titleIndex;
    private static int firstStringIndex;
    private static int secondStringIndex;
    private static String[] strings;
    private static int thirdStringSeed;

    public TapTempoModule(CheckContext checkContext) {
        // The name is read from strings, which class initialization has already filled through the
        // static block before any constructor runs.
        super(checkContext, Category.MOVEMENT, strings[nameIndex], Priority.NORMAL, 2.0F);
    }

    @Override
    public String getDescription() {
        // Returns null while stopped is set, otherwise the entry at titleIndex (1).
        return stopped?null:strings[titleIndex];
    }

    /**
     * When mode is 0 the switch is skipped and the array is built directly.
     */
    private static void initStrings(){
        if(stopped)return;
        label : {
        if(mode != 0){
            if(stopped)return;
            switch(mode){
                case 1:
                case 2:
                case 3: {
                    // modes 1 to 3 never get past this loop
                    int phase = 1;
                    while(true){
                        if(phase != 0){
                            if(stopped)break label;
                            phase = 0;
                        }else{
                            if(stopped)break label;
                            phase = 1;
                        }
                    }
                }
                // Nonzero modes other than 1 to 3 fall through to the array building below.
                default:
                    break;
            }
        }
       }
        if(stopped)return;
        if(!stopped && !stopped){
            // The three indexes 0, 1 and 2 fill every slot. nameIndex shares slot 0, titleIndex
            // shares slot 1 and valueLabelIndex shares slot 2.
            String[] ret = new String[stringCount];
            ret[firstStringIndex] = StringDecoder.decode("",firstStringSeed);
            ret[secondStringIndex] = StringDecoder.decode("",secondStringSeed);
            ret[thirdStringIndex] = StringDecoder.decode("",thirdStringSeed);

            // The field is assigned only after all slots are set, so readers never see a
            // half-filled array.
            strings = ret;
        } else return;
        if(stopped || stopped)return;
    }

    @Override
    public void handleChat(PacketFilter moveEvent) {
        if(stopped)return;
        // Mode and verbose are read once, so the rest of the call uses the same values even if the
        // statics change meanwhile.
        int currentMode = mode;
        if(stopped)return;
        boolean verboseMode = verbose;
        label : {
            if(stopped || stopped || stopped)return;
            // Only arm-animation packets count, and none while the check is exempt or the player
            // is digging.
            if (moveEvent.isArmAnimation() && !context.getMoveCheck().isExempt() && !context.getEventLog().isDigging()){
                if(stopped || stopped)return;
                long timeStamp = moveEvent.getTimeStamp();
                // Timestamps 1000 then 1100 give an interval of 100. Before any packet
                // lastTimeStamp is 0, so the first gap equals the whole timestamp.
                long interval = timeStamp - lastTimeStamp;
                if(stopped)break label;
                if(stopped || stopped)return;
                // The reference is updated even when the gap is zero or negative, so a repeated
                // timestamp moves it on without adding a sample.
                lastTimeStamp = timeStamp;
                if(stopped || stopped || stopped)return;
                if (interval > 0L){
                    if(!stopped){
                        // A gap above 10000 empties the window so a pause starts a new series;
                        // that long gap is still added as its first sample.
                        if(Long.compare(interval, maxInterval) > 0){
                            if (stopped || stopped)return;
                            this.intervals.clear();
                            if (stopped || stopped)return;
                        }
                        if(!stopped){
                            this.intervals.add(interval);
                            if (stopped || stopped || stopped)return;
                            if (this.intervals.shouldEvict()){
                                if(stopped)break label;
                                double average = TimeUtil.getAverage(this.intervals);
                                if(stopped || stopped || stopped)return;
                                this.values.add(average);
                                if(stopped || stopped)return;
                                if (currentMode != 0){
                                    if (stopped || stopped)return;
                                    // modes 1 to 32 never get past this loop
                                    if (currentMode >= 1 && currentMode <= 32){
                                        while (true) {
                                        }
                                    }
                                }
                                if(stopped || stopped)return;
                                if (this.values.shouldEvict()){
                                    if(stopped)break label;
                                    // If getDeviation returned 1.2, that is below 3.0, so
                                    // resultCode becomes lowModeCode 1 and the default branch
                                    // flags.
                                    double deviation = TimeUtil.getDeviation(this.values);
                                    int resultCode;
                                    if (deviation < TapTempoModule.threshold) {
                                        if(stopped)break label;
                                        resultCode = TapTempoModule.lowModeCode;
                                        // verbose mode turns a low reading into a NullPointerException
                                        if (verboseMode)
                                            throw null;
                                    } else {
                                        resultCode = TapTempoModule.highModeCode;
                                    }
                                    // Code 0 lowers violations by 0.5, and any other code flags.
                                    switch (resultCode) {
                                        case 0: {
                                            decreaseViolations(defaultValue);
                                            break;
                                        }
                                        default: {
                                            // The message is the label at slot 2 followed by the
                                            // deviation as text, e.g. the label plus "1.2".
                                            String info = strings[valueLabelIndex].concat(String.valueOf(deviation));
                                            if(stopped)break label;
                                            flag(info);
                                            if(stopped || stopped)return;
                                            // Punishment needs violations strictly above the
                                            // maximum; equal is not enough.
                                            if (getViolations() > getMaxViolations())
                                                punish();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Both a break out of the label and the normal path end here with nothing further
            // done.
            return;
        }
    }

    static{
        // These values must be set before initStrings runs at the end of this block, since it
        // reads the indexes, count and seeds.
        highModeCode = 0;
        lowModeCode = 1;
        defaultValue = 0.5D;
        maxInterval = 10 * 1000L;
        threshold = 3.0D;
        intervalCapacity = 20;
        valueCapacity = 5;

        titleIndex = 1;
        nameIndex = 0;
        firstStringIndex = 0;
        secondStringIndex = 1;
        thirdStringIndex = 2;
        valueLabelIndex = 2;
        stringCount = 3;

        // Each seed is bit-reversed by Integer.reverse before StringDecoder receives it.
        firstStringSeed = Integer.reverse(1838728174);
        secondStringSeed = Integer.reverse(320588813);
        thirdStringSeed = Integer.reverse(1599643133);

        TapTempoModule.initStrings();
    }
}
