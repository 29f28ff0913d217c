// Stand-in for Minecraft's BlockBreakingProgressS2CPacket.
package net.minecraft;

public record class_2620(int id, class_2338 pos, int progress) {
}
