/*
 * Keeps one shared BedrockMinerConfig in a static field and reads or writes it as Gson JSON in
 * bedrockminer.json in the Fabric config folder. Callers change the object from getConfig() and
 * then call save().
 */
package net.zalletec.bedrockminer.config;

import com.google.gson.Gson;
import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Holds the shared config, kept in bedrockminer.json in the config folder.
 */
public class ConfigManager {

    private static final Gson GSON = new Gson();

    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("bedrockminer.json");

    /**
     * load() replaces this object rather than filling it, so a reference from getConfig() taken
     * earlier keeps the old values.
     */
    private static BedrockMinerConfig config = new BedrockMinerConfig();

    public static BedrockMinerConfig getConfig() {
        return config;
    }

    /**
     * Reads the file; without one the defaults stay.
     */
    public static void load() {
        try {
            if (Files.exists(PATH)) {
                config = GSON.fromJson(Files.readString(PATH), BedrockMinerConfig.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void save() {
        try {
            Files.writeString(PATH, GSON.toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
