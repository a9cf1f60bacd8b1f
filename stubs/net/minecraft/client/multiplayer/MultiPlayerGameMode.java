// Stand-in for the game's game mode: an attack or a release prints a line.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    /**
     * Unlike the game, this deals no damage.
     */
    public void attack(Player player, Entity target) {
        System.out.println("[Game] Attack at strength " + player.getAttackStrengthScale(0.0F));
        player.resetAttackStrengthTicker();
    }

    public void releaseUsingItem(Player player) {
        System.out.println("[Game] Bow released after " + player.getTicksUsingItem() + " ticks");
        player.releaseUsingItem();
    }
}
