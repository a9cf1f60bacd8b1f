// Stand-in for the game's entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    public Level level = new Level(true);
    public boolean alive = true;
    public boolean attackable = true;

    public Level level() { return level; }

    /**
     * A flag here; the game checks removal.
     */
    public boolean isAlive() { return alive; }

    public boolean isAttackable() { return attackable; }
}
