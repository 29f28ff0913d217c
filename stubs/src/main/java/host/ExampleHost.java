// The example host, reaching the mod through fabric.mod.json.
package host;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Files;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class ExampleHost {
    public static void main(String[] arguments) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).get(0).onInitialize();
        loader.getEntrypoints("client", ClientModInitializer.class).get(0).onInitializeClient();
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);
        player.target = new class_2338(0, 64, 0);
        world.blocks.put(player.target, new class_2680(class_2246.field_9987));
        player.mainHand = new class_1799(class_1802.field_22024);
        player.field_6252 = true;
        int ticks = 0;
        while (!world.blocks.isEmpty() && ticks++ < 100000) {
            player.method_5773();
        }
        System.out.println("Ticks: " + ticks + ", packets: " + player.field_13987.sent.size()
                + ", damage: " + player.mainHand.damage + ", dropped: " + world.dropped.size());
        ConfigBuilder screen = (ConfigBuilder) loader.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(null);
        screen.entries.get("Hardness").value = 50;
        screen.save();
        System.out.println(Files.readString(loader.getConfigDir().resolve("bedrockminer.json")));
    }
}
