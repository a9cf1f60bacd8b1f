// Stand-in for the game's options and their key mappings.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public final KeyMapping keyAttack = new KeyMapping("key.attack", 0, "");
    public final KeyMapping keyUse = new KeyMapping("key.use", 1, "");
    /**
     * The game keeps an array.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
