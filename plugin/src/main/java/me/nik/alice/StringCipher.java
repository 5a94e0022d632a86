package me.nik.alice;

/** Another name for {@link StringDecoder}. */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(String text, int key) {
        return StringDecoder.decode(text, key);
    }

    public static String decrypt(String text, int key) {
        return StringDecoder.decode(text, key);
    }

    public static final class Decoder {

        private Decoder() {
        }

        public static String decode(String text, int key) {
            return StringDecoder.decode(text, key);
        }
    }
}
