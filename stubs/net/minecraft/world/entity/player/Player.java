// Stand-in for the game's player: attack cooldown and item use, in ticks.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public abstract class Player extends Entity {
    public boolean spectator;
    public ItemStack useItem;
    private int attackStrengthTicker;
    private int useItemTicks;

    public void tick() {
        attackStrengthTicker++;
        useItemTicks = useItem == null ? 0 : useItemTicks + 1;
    }

    public float getAttackStrengthScale(float partialTick) {
        // Fixed five-tick cooldown; the game divides by a delay from attack speed.
        return Math.min((attackStrengthTicker + partialTick) / 5.0F, 1.0F);
    }

    public void resetAttackStrengthTicker() { attackStrengthTicker = 0; }

    public boolean isDeadOrDying() { return !isAlive(); }

    public boolean isSpectator() { return spectator; }

    public boolean isUsingItem() { return useItem != null; }

    public ItemStack getUseItem() { return useItem; }

    public int getTicksUsingItem() { return useItemTicks; }

    public void releaseUsingItem() { useItem = null; }
}
