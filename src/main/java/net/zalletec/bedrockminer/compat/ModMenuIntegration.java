/*
 * Supplies Mod Menu with a Cloth Config screen that edits the shared settings object held by
 * ConfigManager. Each time the factory runs, it builds one "General" category with three entries:
 * a hardness slider from 1 to 300, a bedrock-drop toggle, and a minimum-pickaxe selector over
 * every PickaxeTier constant. Each entry's save consumer writes straight into that settings
 * object. The saving runnable then persists it through ConfigManager.save. The default values
 * offered here (150, false, NETHERITE) match the field initializers in BedrockMinerConfig.
 */
package net.zalletec.bedrockminer.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.zalletec.bedrockminer.config.BedrockMinerConfig;
import net.zalletec.bedrockminer.config.ConfigManager;
import net.zalletec.bedrockminer.config.PickaxeTier;
import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi{

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // A new screen and new entries are built on each call, so each entry's starting value
        // reflects the config as it is when the screen opens.
        return parent -> {
            // The save consumers below assign fields on this same object, so it must be the
            // instance that ConfigManager.save writes out.
            BedrockMinerConfig config = ConfigManager.getConfig();

            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Bedrock Miner Config"));

            // Persists the settings after the screen is saved. Without this, edits would live only
            // in memory.
            builder.setSavingRunnable(ConfigManager::save);

            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));

            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // Hardness
            general.addEntry(entryBuilder.startIntSlider(
                            class_2561.method_43470("Hardness"),
                            config.hardness,
                            1,
                            300)
                    .setDefaultValue(150)
                    .setSaveConsumer(val -> config.hardness = val)
                    .build());

            // Drop Bedrock
            general.addEntry(entryBuilder.startBooleanToggle(
                            class_2561.method_43470("Drop Bedrock"),
                            config.dropBedrock)
                    .setDefaultValue(false)
                    .setSaveConsumer(val -> config.dropBedrock = val)
                    .build());

            // Minimum Pickaxe
            general.addEntry(entryBuilder.startEnumSelector(
                            class_2561.method_43470("Minimum Pickaxe"),
                            PickaxeTier.class,
                            config.minimumPickaxe)
                    .setDefaultValue(PickaxeTier.NETHERITE)
                    .setSaveConsumer(val -> config.minimumPickaxe = val)
                    .build());

            return builder.build();
        };
    }
    }
