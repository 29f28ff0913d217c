// Stand-in for Minecraft's Items.
package net.minecraft;

public class class_1802 {
    /**
     * Plain, unregistered items, unlike Minecraft's registered ones.
     */
    public static final class_1792 field_8647 = new class_1792(), field_8387 = new class_1792(), field_61340 = new class_1792(),
            field_8403 = new class_1792(), field_8335 = new class_1792(), field_8377 = new class_1792(), field_22024 = new class_1792(),
            field_8542 = new class_1792();
}
