package me.nik.alice;

import org.bukkit.configuration.file.YamlConfiguration;

/** Tells whether the server's YAML files can carry a comment header (the options' header(String)). */
public final class HeaderSupport {

    private static Boolean supported;

    private HeaderSupport() {
    }

    public static boolean isSupported() {
        if (supported == null) {
            boolean found;
            try {
                new YamlConfiguration().options().getClass().getMethod("header", String.class);
                found = true;
            } catch (NoSuchMethodException | LinkageError e) {
                found = false;
            }
            supported = found;
        }
        return supported;
    }
}
