// Stand-in for the game's key mapping: a press is queued until consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final InputConstants.Key key;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, int key, String category) { this.key = new InputConstants.Key(key); }

    /**
     * Counts a click per press, unlike the game's setDown.
     */
    public void setDown(boolean down) {
        clickCount += down && !this.down ? 1 : 0;
        this.down = down;
    }

    public boolean consumeClick() {
        return clickCount > 0 && clickCount-- > 0;
    }

    public boolean isDown() { return down; }

    public InputConstants.Key getKey() { return key; }
}
