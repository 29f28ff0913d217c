// Stand-in for Cloth Config's ConfigBuilder and the screen it builds.
package me.shedaniel.clothconfig2.api;

import java.util.*;
import net.minecraft.*;

public class ConfigBuilder extends class_437 {
    public final Map<String, ConfigEntryBuilder.Entry<?>> entries = new LinkedHashMap<>();
    private Runnable savingRunnable;

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(class_437 parent) { return this; }
    public ConfigBuilder setTitle(class_2561 title) { return this; }
    public void setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; }
    public ConfigCategory getOrCreateCategory(class_2561 name) { return entry -> entries.put(entry.name, entry); }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    /**
     * Returns the builder itself as the screen, unlike Cloth Config, which builds a separate
     * screen.
     */
    public class_437 build() { return this; }

    public void save() {
        entries.values().forEach(entry -> entry.save());
        savingRunnable.run();
    }
}
