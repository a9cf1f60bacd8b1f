// Stand-in for the game's crosshair hit: a plain one is a miss.
package net.minecraft.world.phys;

public class HitResult {
    public Type getType() { return Type.MISS; }

    public enum Type { MISS, ENTITY }
}
