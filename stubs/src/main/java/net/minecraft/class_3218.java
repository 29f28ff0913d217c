// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;

public class class_3218 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_3222> players = new ArrayList<>();
    public final List<class_1799> dropped = new ArrayList<>();
    public final Set<class_2338> protectedBlocks = new HashSet<>();

    /**
     * Missing positions give a null block here, unlike Minecraft's air.
     */
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, new class_2680(null)); }
    public void method_8650(class_2338 pos, boolean move) { blocks.remove(pos); }
    public boolean method_8505(class_3222 player, class_2338 pos) { return !protectedBlocks.contains(pos); }
    public List<class_3222> method_18456() { return players; }
}
