package me.nik.alice;

/**
 * A player's client version, as far as the checks need it: each constant is the first protocol
 * version of a client release whose movement differs, and has(v) tells whether the client is at
 * least that release. DEFAULT stands for an unknown version and has nothing.
 */
public enum PlayerAttribute {
    DEFAULT(-1, "unknown"),
    SPRINTING(107, "1.9"),
    BOOSTED(393, "1.13"),
    VERTICAL_MOTION(477, "1.14"),
    EXEMPT(755, "1.17");

    private final int protocol;
    private final String name;

    PlayerAttribute(int protocol, String name) {
        this.protocol = protocol;
        this.name = name;
    }

    /** The newest constant whose protocol is at most the given one, or DEFAULT. */
    public static PlayerAttribute fromVersion(int protocol) {
        PlayerAttribute found = DEFAULT;
        for (PlayerAttribute version : values()) {
            if (version != DEFAULT && version.protocol <= protocol) {
                found = version;
            }
        }
        return found;
    }

    public boolean has(PlayerAttribute version) {
        return this != DEFAULT && protocol >= version.protocol;
    }

    /** has() by position in this list (1 = 1.9 ... 4 = 1.17), as 002's checks call it. */
    public boolean hasFlag(int index) {
        return has(values()[index]);
    }

    /** The protocol version this constant starts at (-1 for DEFAULT). */
    public int getVersionLevel() {
        return protocol;
    }

    @Override
    public String toString() {
        return this == DEFAULT ? name : name + "+";
    }
}
