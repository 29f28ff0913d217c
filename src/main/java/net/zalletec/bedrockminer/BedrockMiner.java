/*
 * Entry point that loads the shared configuration through ConfigManager when the mod initializes,
 * then logs through the logger named by MOD_ID.
 */
package net.zalletec.bedrockminer;

import net.fabricmc.api.ModInitializer;
import net.zalletec.bedrockminer.config.ConfigManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BedrockMiner implements ModInitializer {

    public static final String MOD_ID = "bedrockminer";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);


    @Override
    public void onInitialize() {
        ConfigManager.load();
        LOGGER.info("BedrockMiner config loaded");
    }
}
