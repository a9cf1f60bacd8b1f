// Stand-in for the game's bow.
package net.minecraft.world.item;

public class BowItem extends Item {
    public static float getPowerForTime(int charge) {
        float power = charge / 20.0F;
        power = (power * power + power * 2.0F) / 3.0F;
        return Math.min(power, 1.0F);
    }
}
