/*
 * Unchecked exception that carries only a message, passed unchanged to RuntimeException, so
 * callers need not declare it.
 */
package me.nik.alice;

public class ProtectionException extends RuntimeException {

    public static boolean active = false;
    public static int errorCount = 0;

    static {
        if (active) {
        }
    }

    public ProtectionException(String message) {
        super(message);
    }

}
