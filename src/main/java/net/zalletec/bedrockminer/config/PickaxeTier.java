/*
 * Ordered tool tiers; the mixin maps WOOD to NETHERITE onto ranks 0 to 6.
 */
package net.zalletec.bedrockminer.config;

public enum PickaxeTier {
    WOOD,
    STONE,
    COPPER,
    IRON,
    GOLD,
    DIAMOND,
    NETHERITE
}
