// Stand-in for the game's client player: messages print.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[Action bar] " : "[Chat] ") + message.getString());
    }

    /**
     * Empty here; the game animates the arm.
     */
    public void swing(InteractionHand hand) {}
}
