/*
 * Mutable settings holder; its field initializers are the defaults also offered by the config
 * screen.
 */
package net.zalletec.bedrockminer.config;

public class BedrockMinerConfig {
    public int hardness = 150;
    public PickaxeTier minimumPickaxe = PickaxeTier.NETHERITE;
    public boolean dropBedrock = false;
}
