package alroria.mobs.alroria_sulfuric_tiberium_viceroid;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entry point; it registers nothing.
 */
public final class GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
