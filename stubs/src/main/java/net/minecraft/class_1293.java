// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public record class_1293(int method_5578) {
}
