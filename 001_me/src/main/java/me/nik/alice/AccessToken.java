/*
 * Holds a public static ready flag; the static initializer changes no state.
 */
package me.nik.alice;

class AccessToken {

    public static boolean ready = false;

    static {
        if (!ready && !ready) {
            ;
        }

    }
}
