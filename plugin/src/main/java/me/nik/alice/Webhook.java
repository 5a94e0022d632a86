package me.nik.alice;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A chat webhook: its parts are posted as one JSON message ({"embeds": [...]}) to the URL. */
public class Webhook {

    private final String url;
    private final List<MessageBuilderPart> parts = new ArrayList<>();

    public Webhook(String url) {
        this.url = url;
    }

    public void addPart(MessageBuilderPart part) {
        parts.add(part);
    }

    /** Posts the message; a failure is logged, not thrown, so the caller's event goes on. */
    public void execute() {
        StringBuilder json = new StringBuilder("{\"embeds\":[");
        for (int i = 0; i < parts.size(); i++) {
            json.append(i == 0 ? "" : ",").append(parts.get(i).toJson());
        }
        byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException | IllegalArgumentException e) {
            Alice.getInstance().getLogger().warning("Webhook to " + url + " failed: " + e.getMessage());
        }
    }
}
