// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;

public class class_1799 {
    public final class_1792 item;
    public final class_9304 enchantments = new class_9304(new HashMap<>());
    public int damage;

    public class_1799(class_1792 item) { this.item = item; }
    public boolean method_31574(class_1792 other) { return item == other; }
    public class_9304 method_58657() { return enchantments; }
    /**
     * Adds amount unchanged, unlike Minecraft, which applies Unbreaking.
     */
    public void method_71012(int amount, class_3222 player, class_1268 hand) { damage += amount; }
}
