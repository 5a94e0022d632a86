// Stand-in for ProtocolSupport's API: only the members this plug-in calls.
package protocolsupport.api;

/** A client protocol version. */
public final class ProtocolVersion {
    private final int id;

    ProtocolVersion(int id) {
        this.id = id;
    }

    /** The protocol number, e.g. 754 for 1.16.4 and 1.16.5. */
    public int getId() {
        return id;
    }
}
