package me.nik.alice;

/**
 * Stands where the shipped build had its strings; the text itself is gone. It decodes nothing:
 * it hands back the given text when there is one, else a token made from the key alone, so that
 * each hidden string stays distinct and the code runs.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text, int key) {
        return text.isEmpty() ? "s" + Integer.toHexString(key) : text;
    }
}
