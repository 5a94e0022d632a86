// Stand-in for ProtocolLib: only the members this plug-in calls.
package com.comphenix.protocol.wrappers;

/** A chat component, kept as its JSON text. */
public final class WrappedChatComponent {
    private final String json;

    private WrappedChatComponent(String json) {
        this.json = json;
    }

    public static WrappedChatComponent fromJson(String json) {
        return new WrappedChatComponent(json);
    }

    /** A component showing the given plain text. */
    public static WrappedChatComponent fromText(String text) {
        StringBuilder sb = new StringBuilder("{\"text\":\"");
        for (char c : text.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return new WrappedChatComponent(sb.append("\"}").toString());
    }

    public String getJson() {
        return json;
    }

    @Override
    public String toString() {
        return json;
    }
}
