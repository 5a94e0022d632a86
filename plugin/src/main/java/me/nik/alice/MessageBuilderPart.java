package me.nik.alice;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;

/** One embed of a {@link Webhook} message: a title, a colour and name/value fields. */
public class MessageBuilderPart {

    private String title = "";
    private Color color;
    private final List<String[]> fields = new ArrayList<>();

    public MessageBuilderPart setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageBuilderPart addField(String name, String value) {
        fields.add(new String[]{name, value});
        return this;
    }

    public MessageBuilderPart setColor(Color color) {
        this.color = color;
        return this;
    }

    String toJson() {
        StringBuilder json = new StringBuilder("{\"title\":").append(quote(title));
        if (color != null) {
            json.append(",\"color\":").append(color.asRGB());
        }
        json.append(",\"fields\":[");
        for (int i = 0; i < fields.size(); i++) {
            json.append(i == 0 ? "" : ",").append("{\"name\":").append(quote(fields.get(i)[0]))
                    .append(",\"value\":").append(quote(fields.get(i)[1])).append("}");
        }
        return json.append("]}").toString();
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : String.valueOf(text).toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
