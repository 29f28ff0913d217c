// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.*;

public class class_3222 {
    public final class_3244 field_13987 = new class_3244();
    public final Map<class_6880<?>, class_1293> effects = new HashMap<>();
    public boolean field_6252;
    public boolean mayBuild = true;
    public class_1799 mainHand;
    public class_2338 target;
    private final class_3218 world;

    public class_3222(class_3218 world) {
        this.world = world;
        world.players.add(this);
    }

    public class_3218 method_51469() { return world; }
    public class_1799 method_6047() { return mainHand; }
    public boolean method_6059(class_6880<?> effect) { return effects.containsKey(effect); }
    public class_1293 method_6112(class_6880<?> effect) { return effects.get(effect); }
    public boolean method_7294() { return mayBuild; }
    public class_1268 method_6058() { return class_1268.field_5808; }

    public class_239 method_5745(double distance, float tickDelta, boolean fluids) {
        return world.blocks.containsKey(target) ? new class_3965(target) : new class_239() { };
    }

    /**
     * Empty here, unlike Minecraft's player tick, which runs the player's per-tick updates.
     */
    public void method_5773() { }
}
