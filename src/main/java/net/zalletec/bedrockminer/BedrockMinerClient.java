/*
 * Client initializer whose hook is empty, so no client-only setup runs.
 */
package net.zalletec.bedrockminer;

import net.fabricmc.api.ClientModInitializer;

public class BedrockMinerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

    }
}
