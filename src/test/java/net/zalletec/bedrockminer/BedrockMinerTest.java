/*
 * Drives the mod in a small world: each test puts one class_2246.field_9987 block at pos, aims a
 * player holding a class_1802.field_22024 stack at it, ticks the player through mine, and checks
 * ticks, tool damage, drops, packets or the config reached through the fabric.mod.json
 * entrypoints. setUp resets the shared static config fields the tests change.
 */
package net.zalletec.bedrockminer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Files;
import java.util.List;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.zalletec.bedrockminer.config.*;
import org.junit.jupiter.api.*;

class BedrockMinerTest {
    FabricLoader loader = FabricLoader.getInstance();
    BedrockMinerConfig config = ConfigManager.getConfig();
    class_2338 pos = new class_2338(1, 2, 3);
    class_3218 world;
    class_3222 player;

    @BeforeEach
    void setUp() {
        config.hardness = 150;
        config.minimumPickaxe = PickaxeTier.NETHERITE;
        config.dropBedrock = false;
        world = new class_3218();
        world.blocks.put(pos, new class_2680(class_2246.field_9987));
        player = new class_3222(world);
        player.target = pos;
        player.mainHand = new class_1799(class_1802.field_22024);
        player.field_6252 = true;
    }

    /**
     * Stops once the block is gone or limit ticks have run; ticks++ also runs on the check that
     * fails, so a block that never breaks gives limit + 1, for example 1000 for mine(999).
     */
    int mine(int limit) {
        int ticks = 0;
        while (world.blocks.containsKey(pos) && ticks++ < limit) {
            player.method_5773();
        }
        return ticks;
    }

    @Test
    void mainEntrypointLoadsTheConfigFile() throws Exception {
        // Writes config/bedrockminer.json relative to the working directory, where getConfigDir
        // resolves it, so the file remains for later tests.
        Files.writeString(loader.getConfigDir().resolve("bedrockminer.json"), "{\"hardness\":7}");
        loader.getEntrypoints("main", ModInitializer.class).get(0).onInitialize();
        assertEquals(7, ConfigManager.getConfig().hardness);
    }

    @Test
    void breakTakesTheTicksOfHardnessSpeedEfficiencyAndHasteCostsOneDamageAndDropsOnlyWhenSet() {
        // Hardness 150 takes 500 ticks, costs one damage and drops nothing while dropBedrock is
        // false.
        assertEquals(List.of(500, 1, List.of()), List.of(mine(999), player.mainHand.damage, world.dropped));
        setUp();
        config.hardness = 3;
        config.dropBedrock = true;
        assertEquals(List.of(10, class_1802.field_8542), List.of(mine(999), world.dropped.get(0).item));
        setUp();
        player.mainHand.enchantments.levels().put(new class_6880<>(new class_5321<>(new class_2960("minecraft", "efficiency"))), 5);
        player.effects.put(class_1294.field_5917, new class_1293(1));
        // Efficiency 5 and the haste effect cut the 500 ticks to 92.
        assertEquals(92, mine(999));
    }

    @Test
    void aFailedConditionMakesNoProgressAndClearsTheOverlay() {
        for (Runnable failure : List.<Runnable>of(() -> player.mainHand = new class_1799(class_1802.field_8377),
                () -> player.field_6252 = false, () -> player.target = null,
                () -> world.blocks.put(pos, new class_2680(new class_2248())), () -> player.mayBuild = false,
                () -> world.protectedBlocks.add(pos))) {
            setUp();
            mine(100);
            failure.run();
            mine(500);
            List<Object> sent = player.field_13987.sent;
            // Each failure must stop progress and send one clearing packet: 101 packets in all,
            // the one at index 100 carrying progress -1 for pos, and none in the ticks after it.
            assertEquals(List.of(101, new class_2620(pos.hashCode(), pos, -1)), List.of(sent.size(), sent.get(100)));
        }
    }

    @Test
    void savingTheModMenuScreenWritesTheFileAndTheConfig() throws Exception {
        config.hardness = 40;
        ConfigBuilder screen = (ConfigBuilder) loader.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(null);
        // save() applies the entry values and runs the saving runnable; reloading from disk shows
        // the file got 200.
        assertEquals(40, screen.entries.get("Hardness").value);
        screen.entries.get("Hardness").value = 200;
        screen.save();
        ConfigManager.load();
        assertEquals(200, ConfigManager.getConfig().hardness);
    }
}
