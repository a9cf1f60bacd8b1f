// Stand-in for the game's client: its state, a tick and a key press.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public Screen screen;
    public final Options options = new Options();
    public HitResult hitResult;
    public MultiPlayerGameMode gameMode;

    public static Minecraft getInstance() { return INSTANCE; }

    public void tick() {
        if (player != null) {
            player.tick();
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /**
     * Not a game method: it presses, posts one key event, then lifts the key.
     */
    public void keyPress(KeyMapping key) {
        key.setDown(true);
        NeoForge.EVENT_BUS.post(new InputEvent.Key());
        key.setDown(false);
    }
}
