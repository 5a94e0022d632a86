/*
 * Decodes two strings into a static table when the class loads, then serves them as this ability's
 * name and description; the table must be filled before any constructor runs, and the disabled and
 * stateMode flags steer both paths.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;

public class EncryptedStringTable extends BaseAbility {
    private static String[] strings;
    /**
     * Each x >>> n | x << -n form is a 32-bit right rotation by n mod 32, so zero stays zero.
     */
    private static int ctorNameIndex = 0 >>> 91 | 0 << -91;
    /**
     * Rotating 0x10000 right by 112 mod 32, which is 16, yields 1.
     */
    private static int labelIndex = 0x10000 >>> 112 | 0x10000 << ~112 + 1;
    /**
     * Rotating 8192 right by 44 mod 32, which is 12, gives 2, the table length.
     */
    private static int tableSize = (8192 >>> 44 | 8192 << ~44 + 1) & ~0;
    private static int zeroIndex = 0 >>> 151 | 0 << -151;
    /**
     * Reversing Integer.MIN_VALUE moves its single set bit to position 0, giving 1.
     */
    private static int indexTwo = Integer.reverse( Integer.MIN_VALUE );
    private static int keyOne = Integer.reverse( 340970053 );
    private static int keyTwo = -1668651314 >>> 168 | -1668651314 << -168;

    public static boolean disabled;
    public static int stateMode;

    public EncryptedStringTable(CheckContext context) {
        super( context , Category.DEFAULT , strings[ ctorNameIndex ] , Priority.DEFAULT );

        int mode = stateMode;

        // Mode 0 and modes above 3 return normally.
        if ( mode != 0 ) {
            switch ( mode ) {
                case 0:
                case 1:
                case 2:
                case 3:
                    break;
                default:
                    return;
            }
            // Modes 1 to 3 never leave the constructor.
            while ( true ) {
            }
        }
    }

    @Override
    public String getDescription() {
        boolean valkyrie = disabled;

        // The repeated check changes nothing.
        if ( valkyrie ) return null;
        if ( valkyrie ) return null;

        return strings[ labelIndex ];
    }

    @Override
    public void handleChat(PacketFilter event) {
    }

    private static void initStringTable() {

        boolean splating = disabled;

        // When disabled, strings is never assigned, so the constructor's array lookup would throw
        // a NullPointerException.
        if ( !splating ) {
            int weaveReality = stateMode;

            if ( weaveReality != 0 ) {
                switch ( weaveReality ) {
                    case 1:
                    case 2:
                    {
                        // Modes 1 and 2 spin forever without filling the table.
                        int retryCount = weaveReality == 1 ? 0 : 1;
                        while ( true ) {
                            retryCount = retryCount != 0 ? 0 : 1;
                        }
                    }
                    // Other nonzero modes go on to build the table.
                    default:
                        break;
                }
            }

            String[] table = new String[ tableSize ];

            try {
                table[ zeroIndex ] = StringDecoder.decode( "" , keyOne );
            } catch ( AccessDeniedError error ) {
                error.onCaught ( );
                // Rethrowing lets the failure escape class initialization.
                throw error;
            }

            try {
                table[ indexTwo ] = StringDecoder.decode( "" , keyTwo );
            } catch ( AccessDeniedError error ) {
                error.onCaught ( );
                throw error;
            }

            // The table is published only after both entries are set.
            strings = table;
        }
    }

    static {

        // Runs once, before any instance is created.
        initStringTable ( );

    }
}
