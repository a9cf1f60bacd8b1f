// Stand-in for the game's keys, named by their letter.
package com.mojang.blaze3d.platform;

import net.minecraft.network.chat.Component;

public class InputConstants {
    public record Key(int value) {
        /**
         * Uses the code as a char, unlike the game's translated key name.
         */
        public Component getDisplayName() { return Component.literal("" + (char) value); }
    }
}
