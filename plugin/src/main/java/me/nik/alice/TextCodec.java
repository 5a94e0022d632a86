package me.nik.alice;

/** Another name for {@link StringDecoder}. */
public final class TextCodec {

    private TextCodec() {
    }

    public static final class Decoder {

        private Decoder() {
        }

        public static String decode(String text, int key) {
            return StringDecoder.decode(text, key);
        }
    }
}
