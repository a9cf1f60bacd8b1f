// Stand-in for the loader's client login event.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.player.LocalPlayer;
import net.neoforged.bus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    public static class LoggingIn extends ClientPlayerNetworkEvent {
        private final LocalPlayer player;

        /**
         * The loader's also takes game mode and connection.
         */
        public LoggingIn(LocalPlayer player) { this.player = player; }

        public LocalPlayer getPlayer() { return player; }
    }
}
