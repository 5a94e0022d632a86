package me.nik.alice;

import unnamed.AccessDeniedError;

public class AliceModule extends BaseAbility {

    private static String[] strings29; // decoded strings

    public static boolean halted;
    private boolean ready;
    private static int decodeKey2; // key passed to the string decoder
    private static int stringCount; // number of decoded strings
    public static int stateCode; // flow control state
    /**
     * Shift counts wrap mod 32, so this evaluates to 0: the same slot the decoder fills.
     */
    private static int entryIndex = (0>>>36 | 0<<-36)&~0; // index of the label in strings29
    private static int stringIndex; // slot of the decoded string in strings29

    static {
        // Reversing the sign bit gives 1, so exactly one slot is allocated; reversing 0 keeps the
        // string at slot 0.
        stringCount = Integer.reverse(Integer.MIN_VALUE);
        stringIndex = Integer.reverse(0);
        // Shift counts wrap mod 32 (97 is 1, -97 is 31), so this rotates the constant right by one
        // bit.
        decodeKey2 = 1740307823 >>> 97 | 1740307823 << ~97 + 1;
        initStrings35();
    }

    // Methods
    private static void initStrings35() {
        if(!halted) {
            int state1 = stateCode; // flow control state
            String[] strings = new String[stringCount];
            String decoded;
            try {
                decoded = StringDecoder.decode
                ("\u5ceb\u9d11\u5ccd\u5f84\u5cc3\u9d0a\u5c88\u5f81\u5cc7\u9d0b\u5c88\u5f8f\u5cc1\u9d1e\u5cc0\u5fc7\u5cc9\u9d14\u5cc7\u5f92\u5cc6\u9d0d\u5c88\u5f88\u5cce\u9d59\u5cca\u5f95\u5cc7\u9d12\u5ccd\u5f89\u5c88\u9d16\u5cda\u5f82\u5cdb"
                , decodeKey2);
            } catch (AccessDeniedError e) {
                // The error is rethrown after reporting, so class initialization fails and
                // strings29 is left unset.
                e.report();
                throw e;
            }

            strings[stringIndex] = decoded;
            strings29 = strings;
            // states 1 and 2 never return
            if(state1 == 1 || state1 == 2) {
                while(true);
            }
        }
    }

    public AliceModule(CheckContext ctx) {
        super(ctx, Category.GENERAL, Priority.NORMAL);
        int state = stateCode;
        // states 1 to 3 never return
        if(state >= 1 && state <= 3) {
            while(true);
        }
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (halted) {
            return;
        }
    }

    @Override
    public String getDescription() {
        // Callers get null rather than a label while halted.
        if (halted) {
            return null;
        }
        return strings29[entryIndex];
    }
}
