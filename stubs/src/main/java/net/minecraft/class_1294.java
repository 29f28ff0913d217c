// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

/**
 * Holds only a key, with no effect behind it.
 */
public class class_1294 {
    public static final class_6880<Object> field_5917 = new class_6880<>(new class_5321<>(new class_2960("minecraft", "haste")));
}
