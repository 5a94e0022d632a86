package belrivex.hikari.metrics.micrometer;

import me.nik.alice.StringDecoder;

/** Another name for {@link StringDecoder}, which part 002 calls. */
public final class MicrometerMetricsTracker$h5 {

    private MicrometerMetricsTracker$h5() {
    }

    public static String UL(String text, int key) {
        return StringDecoder.decode(text, key);
    }
}
