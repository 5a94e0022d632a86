package me.nik.alice;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The themes: each YAML file of the data folder's themes folder is one, with a name (its file
 * name), a description and an author. The theme menu lists them and selects one.
 */
public class PluginData {

    private static final String FOLDER = "themes";
    private static final String DEFAULT_THEME = "default.yml";

    private final Alice plugin;
    private final List<PluginConfig> pages = new ArrayList<>();
    private PluginConfig holder;

    public PluginData(Alice plugin) {
        this.plugin = plugin;
    }

    /** Reads the theme files, making an empty default one when there is none; the first is selected. */
    public void load() {
        File folder = new File(plugin.getDataFolder(), FOLDER);
        folder.mkdirs();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".yml"));
        if (files == null || files.length == 0) {
            File theme = new File(folder, DEFAULT_THEME);
            try {
                theme.createNewFile();
            } catch (IOException e) {
                plugin.getLogger().warning("Could not create " + theme + ": " + e.getMessage());
            }
            files = new File[]{theme};
        }
        Arrays.sort(files);
        pages.clear();
        for (File file : files) {
            pages.add(new PluginConfig(file));
        }
        holder = pages.get(0);
    }

    /** Reads the files again, keeping the selected theme when it is still there. */
    public void reload() {
        String selected = holder == null ? null : holder.getName();
        load();
        if (selected != null) {
            setSelection(selected);
        }
    }

    public void shutdown() {
        pages.clear();
        holder = null;
    }

    public List<PluginConfig> getPages() {
        return pages;
    }

    /** Selects the theme of that name; an unknown name leaves the selection as it is. */
    public void setSelection(String name) {
        for (PluginConfig page : pages) {
            if (page.getName().equals(name)) {
                holder = page;
                return;
            }
        }
    }

    /** The selected theme. */
    public PluginConfig getHolder() {
        return holder;
    }
}
